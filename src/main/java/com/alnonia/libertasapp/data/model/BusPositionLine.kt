/*
 * Gson-mapped bus line with live vehicle position fields, plus getters that derive display values
 * from the raw strings.
 */
package com.alnonia.libertasapp.data.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class BusPositionLine(
    val id: Int,
    val name: String,
    val number: String,
    @SerializedName(value = "color")
    private val _color: String,
    val previousStationId: String?,
    val timeToNextStation: String?,
    val vehicleGarageNumber: String?
) {
    /**
     * An empty color string falls back to black.
     */
    val color: String
        get() = _color.ifEmpty {
            "#000000"
        }

    /**
     * Lowercases the name, then capitalizes each space-separated word, so "NEW TOWN" becomes "New
     * Town".
     */
    val capitalizedName: String
        get() = name.lowercase(Locale.getDefault()).split(" ").joinToString(" ") {
            it.capitalize()
        }

    /**
     * A null value gives 0, while a non-numeric string makes toInt throw.
     */
    val minutes: Int
        get() = timeToNextStation?.toInt() ?: 0
}
