/*
 * Plain data holder grouping a list of Segment values, one Summary and a list of Long way point
 * values.
 */
package com.alnonia.libertasapp.data.model

data class Properties(
    val segments: List<Segment>,
    val summary: Summary,
    val wayPoints: List<Long>
)
