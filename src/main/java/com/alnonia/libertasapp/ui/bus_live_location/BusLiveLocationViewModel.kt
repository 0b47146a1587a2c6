/*
 * Polls the bus position repository every 20 seconds on the main thread and publishes each success
 * or error through the inherited _resource. One Runnable reposts itself while shouldUpdateLocation
 * is true. init starts it, stopUpdates lets it lapse, startUpdates restarts it, and onCleared
 * clears whatever is queued.
 */
package com.alnonia.libertasapp.ui.bus_live_location

import android.os.Handler
import android.os.Looper
import com.alnonia.libertasapp.base.BaseViewModel
import com.alnonia.libertasapp.data.model.BusPosition
import com.alnonia.libertasapp.data.remote.Failure
import com.alnonia.libertasapp.data.remote.Success
import com.alnonia.libertasapp.data.repository.BusPositionRepository
import com.alnonia.libertasapp.util.Resource
import javax.inject.Inject

class BusLiveLocationViewModel @Inject constructor(
    private val busPositionRepository: BusPositionRepository
) : BaseViewModel<List<BusPosition>>() {

    /**
     * The loop waits 1000 * 20 = 20000 ms between fetches.
     */
    private val refreshSeconds = 20
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This flag is read only when the runnable fires, so stopUpdates leaves a queued run in place;
     * that run then returns without fetching or reposting.
     */
    private var shouldUpdateLocation = true

    private val dataRefresh: Runnable = object : Runnable {
        override fun run() {
            if (shouldUpdateLocation) {
                getData()
                mainHandler.postDelayed(this, (1000 * refreshSeconds).toLong())
            }
        }
    }

    fun startUpdates() {
        shouldUpdateLocation = true
        // A loop still queued (from init or an earlier start) is dropped, so one loop polls.
        mainHandler.removeCallbacks(dataRefresh)
        mainHandler.post(dataRefresh)
    }

    fun stopUpdates() {
        shouldUpdateLocation = false
    }

    init {
        mainHandler.post(dataRefresh)
    }

    override fun onCleared() {
        super.onCleared()
        // A null token removes every callback and message on this handler, which ends the loop
        // once the ViewModel is cleared.
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun getData() {
        // postValue is used because it can be called from any thread, whichever thread the
        // repository calls back on.
        busPositionRepository.list {
            when (it) {
                is Success -> _resource.postValue(Resource.success(it.data))
                is Failure -> _resource.postValue(Resource.error(it.error))
            }
        }
    }
}
