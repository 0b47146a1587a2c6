/*
 * Gson wrapper for a response body carrying a list of bus stops.
 */
package com.alnonia.libertasapp.data.model

data class BusStopResponse(
    val stops: List<BusStop>
)
