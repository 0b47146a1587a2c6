/*
 * Fetches routes between two coordinates in two ways: a walking path as a list of Locations from
 * the OpenRouteService endpoint, and step-by-step directions from the pathfinding endpoint. Both
 * methods build a request, call Webservice, and hand an ActionResult to the callback once
 * onCompletion fires. A Failure from the call passes its error through unchanged.
 */
package com.alnonia.libertasapp.data.repository

import com.alnonia.libertasapp.data.model.DirectionStep
import com.alnonia.libertasapp.data.model.Location
import com.alnonia.libertasapp.data.model.OpenRouteDirectionsRequest
import com.alnonia.libertasapp.data.model.OpenRouteServiceMode
import com.alnonia.libertasapp.data.model.PathFindingRequest
import com.alnonia.libertasapp.data.remote.ActionResult
import com.alnonia.libertasapp.data.remote.Failure
import com.alnonia.libertasapp.data.remote.Success
import com.alnonia.libertasapp.data.remote.Webservice
import com.alnonia.libertasapp.extensions.onCompletion
import javax.inject.Inject

class DirectionsRepository @Inject constructor(private val webservice: Webservice) {

    fun walkingDirections(
        startLatitude: Double,
        startLongitude: Double,
        endLatitude: Double,
        endLongitude: Double,
        completionResult: (ActionResult<List<Location>>) -> Unit
    ) {
        // Coordinates are passed as [longitude, latitude] pairs
        val request = OpenRouteDirectionsRequest(
            listOf(
                listOf(startLongitude, startLatitude),
                listOf(endLongitude, endLatitude)
            )
        )

        // The mode string comes from OpenRouteServiceMode.WALKING.value, so this method only
        // requests walking routes.
        webservice.getOpenRouteServiceDirections(
            OpenRouteServiceMode.WALKING.value,
            request
        ).onCompletion { result ->
            when (result) {
                is Success -> {
                    val locations = mutableListOf<Location>()
                    // Only the first feature is read, and no feature gives no locations. Each
                    // coordinate pair is [longitude, latitude], so [13.4, 52.5] becomes
                    // Location(52.5, 13.4).
                    result.data.features.firstOrNull()?.geometry?.coordinates?.forEach { set ->
                        locations.add(Location(set[1], set[0]))
                    }
                    // A response with no features still reports Success, with an empty list rather
                    // than a Failure.
                    completionResult(Success(locations))
                }
                is Failure -> completionResult(Failure(result.error))
            }
        }
    }

    fun directions(
        startLatitude: Double,
        startLongitude: Double,
        endLatitude: Double,
        endLongitude: Double,
        completionResult: (ActionResult<List<DirectionStep>>) -> Unit
    ) {
        // Unlike the OpenRouteService request, Location here takes latitude first, so no swap is
        // needed.
        val start = Location(startLatitude, startLongitude)
        val end = Location(endLatitude, endLongitude)
        val request = PathFindingRequest(start, end)

        webservice.getDirections(request).onCompletion { result ->
            when (result) {
                is Success -> {
                    // Only the first direction group is used, and any later groups are dropped.
                    val response = result.data.directionGroups.firstOrNull()

                    if (response != null) {
                        completionResult(Success(response.steps))
                    } else {
                        // An empty directionGroups list turns a successful call into a Failure
                        // with a fixed message. Callers therefore get the same Failure type here
                        // as for an error from the call.
                        completionResult(Failure("Unavailable."))
                    }
                }
                is Failure -> completionResult(Failure(result.error))
            }
        }
    }
}
