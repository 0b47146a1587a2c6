/*
 * Groups the directions of one line number, each a BusLine. It derives a title-cased name the same
 * way BusLine does.
 */
package com.alnonia.libertasapp.data.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class BusLineGroup(
    val lineGroupId: Int,
    @SerializedName("displayName") val name: String,
    @SerializedName("lineNumber") val number: String,
    val color: String,
    @SerializedName("lines") val directions: List<BusLine>,
){
    val capitalizedName: String
        get() = name
            .lowercase(Locale.getDefault())
            .split(" ")
            .joinToString(" ") { it.replaceFirstChar { char -> char.uppercaseChar() } }
    /**
     * True if any direction carries a line error; an empty list gives false.
     */
    val hasError: Boolean
        get() = directions.any { it.lineError != null }
}
