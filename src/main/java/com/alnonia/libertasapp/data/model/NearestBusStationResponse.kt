/*
 * Pairs the BusStop that was found with its distance, stored as a double.
 */
package com.alnonia.libertasapp.data.model

data class NearestBusStationResponse(
    val stop: BusStop,
    val distance: Double
)
