/*
 * Requests directions between two locations and publishes the steps or the error through the
 * inherited _resource.
 */
package com.alnonia.libertasapp.ui.directions

import com.alnonia.libertasapp.base.BaseViewModel
import com.alnonia.libertasapp.data.model.DirectionStep
import com.alnonia.libertasapp.data.model.Location
import com.alnonia.libertasapp.data.remote.Failure
import com.alnonia.libertasapp.data.remote.Success
import com.alnonia.libertasapp.data.repository.DirectionsRepository
import com.alnonia.libertasapp.util.Resource
import javax.inject.Inject

class DirectionsViewModel @Inject constructor(
    private val directionsRepository: DirectionsRepository
) : BaseViewModel<List<DirectionStep>>() {

    var departure: Location? = null
    var destination: Location? = null

    fun getDirections(departure: Location, destination: Location) {
        // Both endpoints are stored before the request, so callers can read them even when the
        // request fails.
        this.departure = departure
        this.destination = destination
        // The endpoints go out as four plain coordinates, departure latitude and longitude first.
        directionsRepository.directions(
            departure.latitude, departure.longitude,
            destination.latitude, destination.longitude
        ) {
            // postValue delivers the result whatever thread the repository calls back on.
            when (it) {
                is Success -> _resource.postValue(Resource.success(it.data))
                is Failure -> _resource.postValue(Resource.error(it.error))
            }
        }
    }

}
