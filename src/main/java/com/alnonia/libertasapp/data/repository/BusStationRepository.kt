/*
 * Wraps the bus calls of Webservice so that callers get plain lists through a callback. Each
 * method starts a request and, when onCompletion delivers the result, passes on the list taken
 * from a Success or forwards a Failure's error unchanged. The nearest-stop lookup instead passes
 * the whole response through as is.
 */
package com.alnonia.libertasapp.data.repository

import com.alnonia.libertasapp.data.model.BusLine
import com.alnonia.libertasapp.data.model.BusStop
import com.alnonia.libertasapp.data.model.Location
import com.alnonia.libertasapp.data.model.NearestBusStationResponse
import com.alnonia.libertasapp.data.remote.ActionResult
import com.alnonia.libertasapp.data.remote.Failure
import com.alnonia.libertasapp.data.remote.Success
import com.alnonia.libertasapp.data.remote.Webservice
import com.alnonia.libertasapp.extensions.onCompletion
import javax.inject.Inject

class BusStationRepository @Inject constructor(private val webservice: Webservice) {

    /**
     * Stops are read from the response's stops field, and getStopsFor follows the same pattern for
     * one line.
     */
    fun list(completionResult: (ActionResult<List<BusStop>>) -> Unit) =
        webservice.getStops().onCompletion { result ->
            when (result) {
                is Success -> completionResult(Success(result.data.stops))
                is Failure -> completionResult(Failure(result.error))
            }
        }

    fun getStopsFor(line: BusLine, completionResult: (ActionResult<List<BusStop>>) -> Unit) =
        webservice.getStopsForLine(line.id).onCompletion { result ->
            when (result) {
                is Success -> completionResult(Success(result.data.stops))
                is Failure -> completionResult(Failure(result.error))
            }
        }
    /**
     * The request is keyed by the stop's stationId, and the result is the response's lines list
     * rather than stops.
     */
    fun getArrivals(stop: BusStop, completionResult: (ActionResult<List<BusLine>>) -> Unit) =
        webservice.getLinesArrivingAtStop(stop.stationId).onCompletion { result ->
            when (result) {
                is Success -> completionResult(Success(result.data.lines))
                is Failure -> completionResult(Failure(result.error))
            }
        }

    fun getNearestStopFor(
        latitude: Double,
        longitude: Double,
        completionResult: (ActionResult<NearestBusStationResponse>) -> Unit
    ) = webservice.getNearestStop(Location(latitude, longitude)).onCompletion {
        completionResult(it)
    }
}
