/*
 * Binds TimeEntry rows to the timetable_item layout through the shared generic RecyclerView
 * adapter.
 */
package com.alnonia.libertasapp.ui.lines.detail.timetable

import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.util.GenericRecyclerViewAdapter

class TimeTableAdapter : GenericRecyclerViewAdapter<TimetableFragment.TimeEntry>(R.layout.timetable_item) {
}
