/*
 * Loads all bus stops for the stations screen and finds the stop nearest to a position, posting
 * results to LiveData from repository callbacks. The first load starts at construction, so
 * observers of the resource get data without calling refreshData.
 */
package com.alnonia.libertasapp.ui.stations

import androidx.lifecycle.MutableLiveData
import com.alnonia.libertasapp.base.BaseViewModel
import com.alnonia.libertasapp.data.model.BusStop
import com.alnonia.libertasapp.data.remote.Failure
import com.alnonia.libertasapp.data.remote.Success
import com.alnonia.libertasapp.data.repository.BusStationRepository
import com.alnonia.libertasapp.util.Resource
import javax.inject.Inject

class StationsViewModel @Inject constructor(
    private val stationRepository: BusStationRepository
) : BaseViewModel<List<BusStop>>() {

    /**
     * Holds the nearest stop and its distance, or null before any lookup and after a failed one.
     */
    val nearestStop = MutableLiveData<Pair<BusStop, Double>>(null)

    init {
        refreshData()
    }

    fun refreshData() {
        stationRepository.list {
            when (it) {
                is Success -> {
                    // Stops with an empty name are removed before posting, and a failed load posts
                    // the error instead.
                    _resource.postValue(Resource.success(
                        it.data.filter { it.name.isNotEmpty() }
                    ))
                }
                is Failure -> _resource.postValue(Resource.error(it.error))
            }
        }
    }

    fun findNearestStation(latitude: Double, longitude: Double) {
        stationRepository.getNearestStopFor(latitude, longitude) { response ->
            when (response) {
                is Success -> {
                    // The pair keeps the distance next to the stop so it can be shown together
                    // with it.
                    nearestStop.postValue(Pair(response.data.stop, response.data.distance))
                }
                is Failure -> {
                    nearestStop.postValue(null)
                }
            }
        }
    }
}
