/*
 * Pairs a BusLine with a nullable list of TimeTable values.
 */
package com.alnonia.libertasapp.data.model

class TimeTableResponse(
    val timetables: List<TimeTable>?,
    val line: BusLine
)
