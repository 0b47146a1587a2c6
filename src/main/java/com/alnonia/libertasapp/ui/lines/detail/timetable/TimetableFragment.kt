/*
 * Shows one timetable. It reads the TimeTable from its arguments and turns each time into a
 * TimeEntry holding its position and whether it is the upcoming one. The entries are listed in a
 * RecyclerView scrolled to that entry, and the joined notes show only when there are any.
 */
package com.alnonia.libertasapp.ui.lines.detail.timetable

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.base.viewBinding
import com.alnonia.libertasapp.data.model.TimeTable
import com.alnonia.libertasapp.databinding.FragmentTimetableBinding
import com.alnonia.libertasapp.util.AutoClear
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TimetableFragment : Hilt_TimetableFragment(R.layout.fragment_timetable) {

    private val binding: FragmentTimetableBinding by viewBinding(FragmentTimetableBinding::bind)

    private var adapter: TimeTableAdapter by AutoClear()

    private lateinit var timeTable: TimeTable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner

        adapter = TimeTableAdapter()

        // timeTable is lateinit, so missing arguments leave it unset and the next access throws.
        arguments?.getParcelable<TimeTable>("timeTable")?.let {
            timeTable = it
            adapter.addData(listOf())
        }

        // With upcomingTimeIndex 2, only the third time gets isUpcoming true.
        timeTable.times?.let { timeList ->
            adapter.addData(timeList.mapIndexed { index, s ->
                TimeEntry(
                    s,
                    index == timeTable.upcomingTimeIndex,
                    index
                )
            })
        }

        //Text view that shows all the notes
        binding.timetableNotesTextView.text = timeTable.notes.joinToString("\n") {
            it.value
        }

        // An empty notes list joins to an empty string, so the view is hidden.
        if (binding.timetableNotesTextView.text.toString().isEmpty()) {
            binding.timetableNotesTextView.visibility = View.GONE
        } else {
            binding.timetableNotesTextView.visibility = View.VISIBLE
        }


        with(binding.timeTableRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            // Qualified because inside with() the bare name adapter means the RecyclerView's own
            // property.
            adapter = this@TimetableFragment.adapter
        }

        binding.timeTableRecyclerView.scrollToPosition(timeTable.upcomingTimeIndex)
    }

    inner class TimeEntry(val timeText: String, val isUpcoming: Boolean, val index: Int)

}
