/*
 * One bus line direction as parsed by Gson, with SerializedName mapping JSON keys, plus values
 * derived for display.
 */
package com.alnonia.libertasapp.data.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class BusLine(
    @SerializedName("lineId") val id: Int,
    @SerializedName("displayName") val name: String,
    val number: String,
    @SerializedName("color") private val _color: String,
    val timeToNextStation: String?,
    var timeTables: List<TimeTable>?,
    var lineError: String?,
    var route: List<Location>?
){
    /**
     * An empty color falls back to black.
     */
    val color: String
        get() = if (_color.isEmpty()) "#000000" else _color
    /**
     * Title-cases each space-separated word, e.g. "MAIN STREET" becomes "Main Street".
     */
    val capitalizedName: String
        get() = name
            .lowercase(Locale.getDefault())
            .split(" ")
            .joinToString(" ") { it.replaceFirstChar { char -> char.uppercaseChar() } }
    /**
     * A null time gives 0 minutes.
     */
    val minutes: Int
        get() = timeToNextStation?.toInt() ?: 0
}
