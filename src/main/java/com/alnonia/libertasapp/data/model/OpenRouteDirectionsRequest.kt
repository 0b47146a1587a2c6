/*
 * Request body for a directions call: coordinates plus fixed defaults.
 */
package com.alnonia.libertasapp.data.model

import com.google.gson.annotations.SerializedName

data class OpenRouteDirectionsRequest(
    val coordinates: List<List<Double>>,
    private val language: String = "en",
    @SerializedName("geometry_simplify") private val geometrySimplify: Boolean = false,
    private val instructions: Boolean = false
)
