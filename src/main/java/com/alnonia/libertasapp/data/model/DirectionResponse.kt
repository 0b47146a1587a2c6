/*
 * Gson wrapper mapping the JSON "directions" array to a list of steps.
 */
package com.alnonia.libertasapp.data.model

import com.google.gson.annotations.SerializedName

data class DirectionResponse(
    @SerializedName("directions") val steps: List<DirectionStep>,
)
