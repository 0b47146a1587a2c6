/*
 * Groups several DirectionResponse results into one list, one entry per direction group.
 */
package com.alnonia.libertasapp.data.model

data class MultiDirectionResponse(
    val directionGroups: List<DirectionResponse>
)
