/*
 * Holds one route feature of an OpenRouteResponse: its bounding box, type tag, properties and
 * geometry.
 */
package com.alnonia.libertasapp.data.model

data class Feature(
    val bbox: List<Double>,
    val type: String,
    val properties: Properties,
    val geometry: Geometry
)
