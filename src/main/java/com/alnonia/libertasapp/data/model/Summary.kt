/*
 * Plain data holder for a total distance and duration, both as Doubles.
 */
package com.alnonia.libertasapp.data.model

data class Summary(
    val distance: Double,
    val duration: Double
)
