package com.alnonia.libertasapp.data.model

/**
 * A GeoJSON FeatureCollection; each route comes back as one Feature.
 */
data class OpenRouteResponse(
    val type: String,
    val features: List<Feature>,
    val bbox: List<Double>,
    val metadata: Metadata
)
