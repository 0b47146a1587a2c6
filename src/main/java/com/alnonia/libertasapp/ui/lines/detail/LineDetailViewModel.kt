/*
 * Loads one line group for the detail screen and shows one of its lines at a time. getDataFor
 * fetches the group, and updateValues fills the simple LiveData fields for the shown line.
 * updateValues then starts a chain of callbacks: live bus positions, then the line's stops, then
 * its timetables, each starting only after the one before it succeeds. Only the last step posts a
 * success Resource bundling the line, bus position, stops and timetables; a Failure at any step
 * posts an error instead. toggleLine switches the shown line and restarts the chain.
 */
package com.alnonia.libertasapp.ui.lines.detail

import androidx.lifecycle.MutableLiveData
import com.alnonia.libertasapp.base.BaseViewModel
import com.alnonia.libertasapp.data.model.BusLine
import com.alnonia.libertasapp.data.model.BusPosition
import com.alnonia.libertasapp.data.model.BusStop
import com.alnonia.libertasapp.data.model.TimeTable
import com.alnonia.libertasapp.data.remote.Failure
import com.alnonia.libertasapp.data.remote.Success
import com.alnonia.libertasapp.data.repository.BusLineRepository
import com.alnonia.libertasapp.data.repository.BusPositionRepository
import com.alnonia.libertasapp.data.repository.BusStationRepository
import com.alnonia.libertasapp.util.Resource
import javax.inject.Inject

class LineDetailViewModel @Inject constructor(
    private val lineRepository: BusLineRepository,
    private val busPositionRepository: BusPositionRepository,
    private val stationRepository: BusStationRepository,
) : BaseViewModel<LineDetailViewModel.LineDetailResource>() {

    var busLine = MutableLiveData<BusLine?>(null)
    var hasError = MutableLiveData(false)
    var busLineTitle = MutableLiveData("")
    var busLineSubtitle = MutableLiveData("")
    var busLineColor = MutableLiveData("#FFFFFF")
    var hasLiveLocation = MutableLiveData(false)
    var hasRoute = MutableLiveData(false)
    var hasTimeTable = MutableLiveData(false)
    var nextDeparture = MutableLiveData<String?>(null)

    var error = MutableLiveData<String?>(null)

    /**
     * Lines of the loaded group. The list stays empty until getDataFor succeeds, so toggleLine
     * does nothing before then.
     */
    private var allBusLines: List<BusLine> = listOf()
    /**
     * Index into allBusLines of the line on screen. getDataFor resets it to the last line, so a
     * two-line group starts at 1.
     */
    private var currentShowingIndex = 1

    fun toggleLine() {
        if (allBusLines.size < 2) {
            return
        }

        // The index flips only between 0 and 1, so toggling never reaches a third or later line in
        // a group.
        currentShowingIndex = if (currentShowingIndex == 0) 1 else 0

        updateValues(allBusLines[currentShowingIndex])
    }

    private fun updateValues(busLine: BusLine) {
        this.busLine.postValue(busLine)

        // A line with a lineError is still shown; the flag and message are posted alongside its
        // other values.
        this.hasError.postValue(busLine.lineError != null)
        this.error.postValue(busLine.lineError)
        this.busLineTitle.postValue(busLine.number)
        this.busLineSubtitle.postValue(busLine.capitalizedName)
        this.busLineColor.postValue(busLine.color)
        // Null and empty routes both count as no route.
        this.hasRoute.postValue(!busLine.route.isNullOrEmpty())

        getLiveBusDataFor(busLine)
    }

    fun getDataFor(id: Int) {
        lineRepository.lineGroupForId(id) { result ->
            if (result is Success) {
                if (result.data.isEmpty()) {
                    // A group without lines has nothing to show
                    _resource.postValue(Resource.error("Something went wrong."))
                } else {
                    currentShowingIndex = result.data.size - 1
                    allBusLines = result.data
                    updateValues(result.data[currentShowingIndex])
                }
            } else if (result is Failure) {
                _resource.postValue(Resource.error(result.error))
            }
        }
    }

    private fun getLiveBusDataFor(busLine: BusLine) {
        busPositionRepository.list { result ->
            if (result is Success) {
                // Takes the first reported bus whose line id matches this line. If none matches,
                // busPosition is null, hasLiveLocation becomes false and the chain still goes on
                // to the stops.
                val busPosition = result.data.firstOrNull { it.line.id == busLine.id }
                hasLiveLocation.postValue(busPosition != null)
                getBusStations(busLine, busPosition)
            } else if (result is Failure) {
                _resource.postValue(Resource.error(result.error))
            }
        }
    }

    private fun getBusStations(busLine: BusLine, busPosition: BusPosition?) {
        stationRepository.getStopsFor(busLine) { result ->
            if (result is Success) {
                getTimetables(busLine, busPosition, result.data)
            } else if (result is Failure) {
                _resource.postValue(Resource.error(result.error))
            }
        }
    }

    private fun getTimetables(
        busLine: BusLine,
        busPosition: BusPosition?,
        busStops: List<BusStop>
    ) {
        lineRepository.timetableForId(busLine.id) { result ->
            // A toggle while this was pending put another line on screen, so this answer is stale.
            if (busLine != allBusLines.getOrNull(currentShowingIndex)) return@timetableForId
            if (result is Success) {
                // Reads busLine.value, the last value actually applied. If it is still null, the
                // timetables are not attached there but still go out in the Resource.
                this.busLine.value?.let {
                    it.timeTables = result.data.timetables
                    this.busLine.postValue(it)
                }
                // Only a null timetables counts as missing; an empty list still sets hasTimeTable
                // to true.
                hasTimeTable.postValue(result.data.timetables != null)
                _resource.postValue(
                    Resource.success(
                        LineDetailResource(busLine, busPosition, busStops, result.data.timetables)
                    )
                )
            } else if (result is Failure) {
                _resource.postValue(Resource.error(result.error))
            }
        }
    }

    /**
     * Snapshot of one fully loaded line. busPosition is null when no live bus matched, and
     * timeTables is null when the line has none.
     */
    inner class LineDetailResource(
        val busLine: BusLine,
        val busPosition: BusPosition?,
        val busStops: List<BusStop>,
        val timeTables: List<TimeTable>?
    )
}
