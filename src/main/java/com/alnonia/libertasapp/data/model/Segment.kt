/*
 * Plain data holder for one segment, with its distance, duration and ordered list of Step values.
 */
package com.alnonia.libertasapp.data.model

data class Segment(
    val distance: Double,
    val duration: Double,
    val steps: List<Step>
)
