/*
 * Holds a geometry's type string and its coordinates, each coordinate an inner list of doubles.
 */
package com.alnonia.libertasapp.data.model

data class Geometry(
    val coordinates: List<List<Double>>,
    val type: String
)
