/*
 * RecyclerView adapter for BusLine arrivals, using the upcoming_bus_line_item row layout.
 */
package com.alnonia.libertasapp.ui.stations.detail

import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.data.model.BusLine
import com.alnonia.libertasapp.util.GenericRecyclerViewAdapter

class UpcomingLinesAdapter : GenericRecyclerViewAdapter<BusLine>(R.layout.upcoming_bus_line_item)
