package com.alnonia.libertasapp.data.model

/**
 * A point in latitude, longitude order; JSON keys are latitude and longitude.
 */
data class Location(
    val latitude: Double,
    val longitude: Double
)
