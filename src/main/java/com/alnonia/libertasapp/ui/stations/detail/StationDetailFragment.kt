/*
 * Fills a stop's bottom sheet. updateView hands the stop and its distance to
 * StationDetailViewModel, which the layout binds to. It also loads the line groups, from
 * SharedViewModel when they are already there and from BusLineRepository otherwise. Each new group
 * list is stored back in SharedViewModel and cut down to the groups serving the stop before it
 * reaches the line list. Arrival results fill the upcoming list, and the arrivals flag shows or
 * hides them and stops the refresh when it is off. Tapping a line runs the dismiss callback and
 * opens that line's detail.
 */
package com.alnonia.libertasapp.ui.stations.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.base.viewBinding
import com.alnonia.libertasapp.data.model.BusLineGroup
import com.alnonia.libertasapp.data.model.BusStop
import com.alnonia.libertasapp.data.remote.Success
import com.alnonia.libertasapp.data.repository.BusLineRepository
import com.alnonia.libertasapp.databinding.BusStationDetailBottomSheetBinding
import com.alnonia.libertasapp.ui.SharedViewModel
import com.alnonia.libertasapp.ui.lines.LineAdapter
import com.alnonia.libertasapp.ui.lines.LinesFragmentDirections
import com.alnonia.libertasapp.util.AppFeatureManager
import com.alnonia.libertasapp.util.AutoClear
import com.alnonia.libertasapp.util.Status
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bottom sheet of one stop: its name and distance, the line groups serving it and, while the
 * arrivals feature is on, its upcoming arrivals refreshed every 10 s.
 */
@AndroidEntryPoint
class StationDetailFragment : Hilt_StationDetailFragment(R.layout.bus_station_detail_bottom_sheet) {

    @Inject
    lateinit var busLineRepository: BusLineRepository

    @Inject
    lateinit var appFeatureManager: AppFeatureManager

    private val viewModel: StationDetailViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by navGraphViewModels(R.id.main_navigation_flow_graph)
    private val binding: BusStationDetailBottomSheetBinding by viewBinding(BusStationDetailBottomSheetBinding::bind)
    /**
     * AutoClear drops both adapters when the view is destroyed, so onViewCreated must create new
     * ones for each new view before anything reads them.
     */
    private var upcomingLinesAdapter: UpcomingLinesAdapter by AutoClear()
    private var lineAdapter: LineAdapter by AutoClear()

    /**
     * All line groups; the repository answers off the main thread, so they arrive by postValue.
     */
    private val lineGroups = MutableLiveData<List<BusLineGroup>>()
    /**
     * The line ids of the stop from the last updateView; the lineGroups observer reads them when
     * it filters the groups.
     */
    private var stopLineIds: List<Int> = emptyList()
    /**
     * Replaced on every updateView call; it runs before navigating to a line, and nothing runs
     * while it is null.
     */
    private var onDismissFragment: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.data = viewModel

        upcomingLinesAdapter = UpcomingLinesAdapter()
        lineAdapter = LineAdapter()
        lineAdapter.onItemClick = { group ->
            onDismissFragment?.invoke()
            findNavController().navigate(LinesFragmentDirections.actionGlobalLineDetailFragment(group.lineGroupId))
        }

        with(binding.upcomingLinesRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = upcomingLinesAdapter
        }
        with(binding.busLinesRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = lineAdapter
        }

        viewModel.resource.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // A successful result with null data leaves the upcoming list as it is.
                Status.SUCCESS -> resource.data?.let { upcomingLinesAdapter.addData(it) }
                // On error the view model clears hasUpcomingLines, so the banner shows instead.
                Status.ERROR, Status.LOADING -> Unit
            }
        }

        // Storing the groups lets the next updateView skip the repository. Example: a stop with
        // line ids [3, 7] keeps only the groups where some direction has id 3 or 7.
        lineGroups.observe(viewLifecycleOwner) { groups ->
            sharedViewModel.busLineGroups = groups
            lineAdapter.addData(groups.filter { group -> group.directions.any { it.id in stopLineIds } })
        }

        // Because this is observed, switching the flag off while the sheet is open hides the
        // arrivals and stops the refresh. Switching it back on only shows the container, and the
        // refresh is queued again by the next updateView.
        appFeatureManager.isArrivalsFeatureEnabled().observe(viewLifecycleOwner) { isArrivalsEnabled ->
            binding.arrivalsContainer.isVisible = isArrivalsEnabled
            if (!isArrivalsEnabled) viewModel.stopUpdates()
        }
    }

    /**
     * A null distance is passed on to the view model unchanged.
     */
    fun updateView(busStop: BusStop, distance: Double? = null, onDismissFragment: (() -> Unit)? = null) {
        this.onDismissFragment = onDismissFragment
        viewModel.update(busStop, distance)
        // update() always queues the arrivals refresh; with the feature off it is stopped before its
        // first run, so only the title and lines change.
        if (appFeatureManager.isArrivalsFeatureEnabled().value != true) {
            viewModel.stopUpdates()
        }

        stopLineIds = busStop.busLines.map { it.id }
        // An empty cached list counts as not loaded, so the repository is asked again.
        if (sharedViewModel.busLineGroups.isNotEmpty()) {
            // Set with value, not postValue, because this runs on the main thread; the observer
            // then filters with the new stopLineIds right away.
            lineGroups.value = sharedViewModel.busLineGroups
        } else {
            busLineRepository.listLineGroups { result ->
                if (result is Success) lineGroups.postValue(result.data)
            }
        }
    }

    /**
     * Stops the periodic arrival refresh without changing what the sheet shows.
     */
    fun stopArrivalUpdates() {
        viewModel.stopUpdates()
    }
}
