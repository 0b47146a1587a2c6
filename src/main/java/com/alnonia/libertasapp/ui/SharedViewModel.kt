package com.alnonia.libertasapp.ui

import androidx.lifecycle.ViewModel
import com.alnonia.libertasapp.data.model.BusLineGroup
import com.alnonia.libertasapp.data.model.BusStop
import com.alnonia.libertasapp.data.model.Location
import com.google.android.gms.maps.model.CameraPosition

/**
 * Used for sharing data across fragments. Like a global variable.
 */
class SharedViewModel : ViewModel() {
    // Live bus location
    var liveBusLocationFragmentCameraPosition: CameraPosition? = null
    /**
     * These are plain fields, not observable. A reader gets only the last value written and is not
     * told of changes. Each stays null until a fragment stores it.
     */
    var liveBusLocationFragmentBottomSheetState: Int? = null

    // Stations fragment
    var stationsFragmentNearestStop: Pair<BusStop, Double>? = null
    /**
     * Stays empty until some fragment assigns the loaded groups.
     */
    var busLineGroups: List<BusLineGroup> = emptyList()
    var stationsFragmentBottomSheetState: Int? = null

    // Station detail fragment
    var stationDetailFragmentStop: Pair<BusStop, Double>? = null

    // Stations fragment
    var stationsFragmentCameraPosition: CameraPosition? = null

    // Directions fragment
    var directionsFragmentDepartureValue: Pair<String, Location>? = null
    var directionsFragmentDestinationValue: Pair<String, Location>? = null
    var directionsFragmentLocationPickerLocation: Location? = null
}
