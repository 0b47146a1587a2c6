/*
 * Shows BusLineGroup items in a RecyclerView with the bus_line_item layout; all behaviour comes
 * from GenericRecyclerViewAdapter.
 */
package com.alnonia.libertasapp.ui.lines

import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.data.model.BusLineGroup
import com.alnonia.libertasapp.util.GenericRecyclerViewAdapter

class LineAdapter : GenericRecyclerViewAdapter<BusLineGroup>(R.layout.bus_line_item)
