/*
 * One bus position: its location, its line and the last update time.
 */
package com.alnonia.libertasapp.data.model

data class BusPosition(
    val lastUpdate: String,
    val location: Location,
    val line: BusPositionLine
)
