/*
 * Holds the start and end Location of a path search request.
 */
package com.alnonia.libertasapp.data.model

data class PathFindingRequest(
    val start: Location,
    val end: Location
)
