/*
 * Shows one stop's upcoming bus lines and refreshes them every ten seconds while updates are on.
 * update must be called first, because it sets the stop that refreshData reads and starts the
 * Handler loop on the main thread. stopUpdates ends the loop at its next run, and clearing the
 * ViewModel removes any run still queued.
 */
package com.alnonia.libertasapp.ui.stations.detail

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.alnonia.libertasapp.base.BaseViewModel
import com.alnonia.libertasapp.data.model.BusLine
import com.alnonia.libertasapp.data.model.BusStop
import com.alnonia.libertasapp.data.remote.Failure
import com.alnonia.libertasapp.data.remote.Success
import com.alnonia.libertasapp.data.repository.BusStationRepository
import com.alnonia.libertasapp.util.Resource
import javax.inject.Inject

class StationDetailViewModel @Inject constructor(
    private val stationRepository: BusStationRepository
) : BaseViewModel<List<BusLine>>() {

    /**
     * Set by update; reading it before then throws an UninitializedPropertyAccessException.
     */
    private lateinit var stop: BusStop

    var title = MutableLiveData("")
    var subtitle = MutableLiveData("")
    var hasUpcomingLines = MutableLiveData(false)

    private val refreshSeconds = 10
    private var shouldUpdateArrivals = true
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCleared() {
        super.onCleared()
        mainHandler.removeCallbacksAndMessages(null)
    }

    private val dataRefresh: Runnable = object : Runnable {
        override fun run() {
            // Checked on each run, so stopUpdates takes effect without removing the queued
            // callback.
            if (!shouldUpdateArrivals) return
            refreshData()
            // Reschedules itself: 10 s × 1000 gives 10000 ms between runs.
            mainHandler.postDelayed(this, (refreshSeconds * 1000).toLong())
        }
    }

    private fun startUpdates() {
        shouldUpdateArrivals = true
        // A run still queued from an earlier update is dropped, so one chain refreshes.
        mainHandler.removeCallbacks(dataRefresh)
        mainHandler.post(dataRefresh)
    }
    fun stopUpdates() {
        shouldUpdateArrivals = false
    }

    fun update(stop: BusStop, distance: Double?) {
        this.stop = stop
        title.postValue(
            "${stop.capitalizedName}${distance?.let { " (${it.toInt()} m)" } ?: ""}"
        )
        subtitle.postValue(stop.linesAsString)
        startUpdates()
    }

    private fun refreshData() {
        stationRepository.getArrivals(stop) {
            when (it) {
                is Success -> {
                    _resource.postValue(
                        Resource.success(it.data.sortedBy { line -> line.minutes })
                    )
                    hasUpcomingLines.postValue(it.data.isNotEmpty())
                }
                is Failure -> {
                    _resource.postValue(Resource.error(it.error))
                    hasUpcomingLines.postValue(false)
                }
            }
        }
    }
}
