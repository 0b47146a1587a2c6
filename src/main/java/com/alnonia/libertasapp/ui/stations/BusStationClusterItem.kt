/*
 * Wraps a BusStop as a map cluster item that takes its position, title and snippet from the stop,
 * and can report whether it is the given nearest stop.
 */
package com.alnonia.libertasapp.ui.stations

import com.alnonia.libertasapp.data.model.BusStop
import com.alnonia.libertasapp.extensions.latLng
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class BusStationClusterItem(
    val busStop: BusStop,
    private var nearestStop: BusStop? = null,
) : ClusterItem {

    /**
     * Set by the renderer to the icon it last drew for this item.
     */
    var icon: BitmapDescriptor? = null

    override fun getPosition(): LatLng {
        return busStop.location.latLng
    }

    override fun getTitle(): String {
        return busStop.capitalizedName
    }

    override fun getSnippet(): String {
        return busStop.linesAsString
    }

    /**
     * True when the given nearest stop has the same stationId as this stop.
     */
    fun isNear() : Boolean {
        return nearestStop?.stationId == busStop.stationId
    }
}
