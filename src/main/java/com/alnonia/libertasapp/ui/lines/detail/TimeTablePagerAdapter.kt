/*
 * Feeds a ViewPager2 one page per TimeTable. The item count follows the list size, and each page
 * is a new TimetableFragment that carries its TimeTable in its arguments.
 */
package com.alnonia.libertasapp.ui.lines.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alnonia.libertasapp.data.model.TimeTable
import com.alnonia.libertasapp.ui.lines.detail.timetable.TimetableFragment

class TimeTablePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    timeTables: List<TimeTable>
) :
    FragmentStateAdapter(fm, lifecycle) {

    var timeTables: List<TimeTable> = timeTables

    override fun getItemCount(): Int {
        return timeTables.size
    }

    override fun createFragment(position: Int): Fragment {
        val item = timeTables[position]
        val fragment = TimetableFragment()

        val args = Bundle()
        // The key must match the one TimetableFragment reads in onViewCreated.
        args.putParcelable("timeTable", item)
        fragment.arguments = args

        return fragment
    }
}
