/*
 * Gson-mapped bus stop with its location and serving lines, plus getters for display text.
 */
package com.alnonia.libertasapp.data.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class BusStop(
    @SerializedName("displayName") val name: String,
    @SerializedName("stopId") val stationId: Int,
    val locationId: Int?,
    val libertasStationId: Int?,
    val location: Location,
    @SerializedName("lines") val busLines: List<BusLine>
) {
    /**
     * Lowercases the whole name and capitalizes only its first letter.
     */
    val capitalizedName: String
        get() = name.lowercase(Locale.getDefault()).capitalize()

    /**
     * With duplicates
     */
    fun getLines(): List<String> = busLines.map { it.number }

    /**
     * Removes duplicate line numbers while keeping first-seen order, so 5, 7, 5 gives "5, 7".
     */
    val linesAsString: String
        get() = getLines().distinct().joinToString(", ")
}
