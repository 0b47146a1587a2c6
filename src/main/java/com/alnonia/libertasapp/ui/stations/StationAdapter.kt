/*
 * RecyclerView adapter for BusStop items, using the bus_station_item row layout.
 */
package com.alnonia.libertasapp.ui.stations

import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.data.model.BusStop
import com.alnonia.libertasapp.util.GenericRecyclerViewAdapter

class StationAdapter : GenericRecyclerViewAdapter<BusStop>(R.layout.bus_station_item)
