/*
 * Shows one bus line on a Google map with two bottom sheets: a line-detail sheet holding the
 * timetable pager and a station-detail sheet. Once the map is ready, it styles the map, sets up
 * both sheets, registers the observers and then requests the line's data by group id. Each
 * line-data emission clears the map and redraws the route, bus marker, stop markers, camera fit
 * and timetables. Live-location emissions only move, add or remove the bus marker for the line
 * drawn last. Both sheets share one callback that sets the map's bottom padding and restores the
 * line sheet when the station sheet hides; layout listeners measure content to size the sheets.
 */
package com.alnonia.libertasapp.ui.lines.detail

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import com.alnonia.libertasapp.BuildConfig
import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.base.viewBinding
import com.alnonia.libertasapp.data.model.BusLine
import com.alnonia.libertasapp.data.model.BusPosition
import com.alnonia.libertasapp.data.model.BusStop
import com.alnonia.libertasapp.data.model.TimeTable
import com.alnonia.libertasapp.databinding.FragmentLineDetailBinding
import com.alnonia.libertasapp.extensions.lineDetailMapMarker
import com.alnonia.libertasapp.extensions.loadMapStyle
import com.alnonia.libertasapp.extensions.mapMarker
import com.alnonia.libertasapp.extensions.zoomTo
import com.alnonia.libertasapp.extensions.zoomToCenter
import com.alnonia.libertasapp.ui.bus_live_location.BusLiveLocationViewModel
import com.alnonia.libertasapp.ui.stations.detail.StationDetailFragment
import com.alnonia.libertasapp.util.Status
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlin.math.roundToInt

@AndroidEntryPoint
class LineDetailFragment :
    Hilt_LineDetailFragment(R.layout.fragment_line_detail) {

    private val viewModel: LineDetailViewModel by viewModels()
    /**
     * Scoped to this fragment; its updates run only between onResume and onPause.
     */
    private val busLiveLocationViewModel: BusLiveLocationViewModel by viewModels()
    private val binding: FragmentLineDetailBinding by viewBinding(FragmentLineDetailBinding::bind)
    private val args: LineDetailFragmentArgs by navArgs()

    /**
     * Line drawn last; live positions are matched against its id, and it supplies the color for
     * restoring a stop marker's icon.
     */
    private var busLine: BusLine? = null
    /**
     * The one bus marker, moved in place on later updates; it is cleared together with the map on
     * each redraw.
     */
    private var busMarker: Marker? = null

    private var stationDetailFragment: StationDetailFragment? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var stationDetailBottomSheetBehavior: BottomSheetBehavior<View>? = null

    private lateinit var pagerAdapter: TimeTablePagerAdapter

    /**
     * Fifteen percent of the screen height, for example 300 px on a 2000 px screen; the detail
     * sheet's layout listener overwrites it on every layout pass.
     */
    private var peekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.15).roundToInt()
    private var halfExpandedRatio = 0.36f

    /**
     * Same 15% default; it stays in use if the station view is not a LinearLayout or lacks a
     * fourth child, and onSlide reads it.
     */
    private var stationFragmentPeekHeight =
        (Resources.getSystem().displayMetrics.heightPixels * 0.15).roundToInt()

    /**
     * Stop marker currently painted red; resetSelectedMarker gives it back its line-colored icon.
     */
    private var selectedStationMarker: Marker? = null

    override fun onResume() {
        super.onResume()
        // Paired with stopUpdates in onPause, so positions are polled only while the fragment is
        // visible.
        busLiveLocationViewModel.startUpdates()
        // onPause detached the layout listeners; once the sheets are set up they are attached again.
        if (bottomSheetBehavior != null) {
            // The null check skips the first resume, which happens before the map is ready; the
            // setup methods attach the listeners themselves then.
            stationDetailFragment?.view?.viewTreeObserver?.addOnGlobalLayoutListener(stationFragmentGlobalLayoutListener)
            binding.detailBottomSheet.viewTreeObserver.addOnGlobalLayoutListener(bottomSheetDetailGlobalLayoutListener)
        }
    }

    override fun onPause() {
        super.onPause()
        busLiveLocationViewModel.stopUpdates()

        stationDetailFragment?.view?.viewTreeObserver?.removeOnGlobalLayoutListener(
            stationFragmentGlobalLayoutListener
        )

        binding.detailBottomSheet.viewTreeObserver?.removeOnGlobalLayoutListener(
            bottomSheetDetailGlobalLayoutListener
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Everything else is set up only when this child map fragment exists and reports ready,
        // because most methods use googleMap.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(object: OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap) {
                googleMap = map
                googleMap.uiSettings.isMapToolbarEnabled = false
                googleMap.uiSettings.isMyLocationButtonEnabled = false
                googleMap.loadMapStyle(context, R.raw.map_style)
                googleMap.zoomTo(
                    BuildConfig.INITIAL_LAT,
                    BuildConfig.INITIAL_LONG
                )
                // Either turns on the my-location layer or asks for the permission; the result
                // comes back through onRequestPermissionsResult.
                enableMyLocation()

                // The line sheet must exist first, because setupStationDetailBottomSheet writes
                // its halfExpandedRatio. setupBinding comes after the map is set, since it
                // registers map listeners.
                setupBottomSheet()
                setupStationDetailBottomSheet()

                setupBinding()

                // Requested after the observers are registered, so the observers receive the
                // result.
                viewModel.getDataFor(args.groupId)
            }
        })
    }

    /**
     * Runs on each emission that carries timetables, replacing the adapter and attaching a new tab
     * mediator every time.
     */
    private fun setupPager(timeTables: List<TimeTable>) {

        pagerAdapter =
            TimeTablePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, timeTables)
        binding.viewPager.adapter = pagerAdapter

        binding.tabLayout.let { tabLayout ->
            TabLayoutMediator(
                tabLayout,
                binding.viewPager,
                object : TabLayoutMediator.TabConfigurationStrategy {
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                        val adapter = binding.viewPager.adapter as? TimeTablePagerAdapter
                        tab.text = adapter?.let {
                            // A tab label joins the tab's day names, for example "Monday,
                            // Tuesday"; it falls back to the position number if the adapter is not
                            // a TimeTablePagerAdapter.
                            it.timeTables[position].applies.joinToString(", ") { day ->
                                requireContext().getString(day.getText())
                            }
                        } ?: position.toString()
                    }

                }).attach()

        }
    }

    /**
     * If the child fragment or its view is missing, no station behavior exists, so a stop tap only
     * hides the line sheet.
     */
    private fun setupStationDetailBottomSheet() {

        stationDetailFragment =
            childFragmentManager.findFragmentById(R.id.stationDetailBottomSheetFragment) as? StationDetailFragment

        stationDetailFragment?.view?.let { view ->
            view.setOnClickListener {
                stationDetailBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            stationDetailBottomSheetBehavior = BottomSheetBehavior.from(view)
            view.viewTreeObserver.addOnGlobalLayoutListener(stationFragmentGlobalLayoutListener)
            stationDetailBottomSheetBehavior?.isGestureInsetBottomIgnored = true
            stationDetailBottomSheetBehavior?.isHideable = true

            // This sets the line sheet's ratio, not the station sheet's; the line sheet's layout
            // listener replaces it on its next layout pass.
            bottomSheetBehavior?.halfExpandedRatio = 0.15f

            // Starts hidden and appears only when a stop marker is tapped.
            stationDetailBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

            stationDetailBottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        }
    }

    private fun setupBottomSheet() {
        binding.detailBottomSheet.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Taps on the sheet expand it fully; without fit-to-contents the sheet can also rest half
        // expanded at halfExpandedRatio.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.detailBottomSheet)
        binding.detailBottomSheet.viewTreeObserver.addOnGlobalLayoutListener(
            bottomSheetDetailGlobalLayoutListener
        )
        bottomSheetBehavior?.isGestureInsetBottomIgnored = true
        // Hideable at the start so a stop tap can hide it; the shared callback turns this off once
        // the station sheet hides.
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.isFitToContents = false

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED

        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

    }

    /**
     * Attached to both sheets; each method tells them apart by comparing the sheet view with the
     * station fragment's view.
     */
    private val bottomSheetCallback = object :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (bottomSheet == stationDetailFragment?.view) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // After the station sheet hides, the line sheet stops being hideable and comes
                    // back collapsed, unless it is already half expanded.
                    bottomSheetBehavior?.isHideable = false

                    if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        }

        // Keeps the map's bottom padding equal to the visible sheet height. For the station sheet,
        // a negative offset runs from hidden (-1) to collapsed (0): with a peek of 300, -0.5 gives
        // 150. A positive offset runs to expanded: with a height of 1200, 0.5 gives 300 + 900 ×
        // 0.5 = 750.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (bottomSheet != stationDetailFragment?.view) {
                moveControls(bottomSheet.y, bottomSheet.height - bottomSheet.y)
            } else {
                if (slideOffset < 0) {
                    moveControls(0f, stationFragmentPeekHeight - stationFragmentPeekHeight * abs(slideOffset))
                } else {
                    moveControls(bottomSheet.y, stationFragmentPeekHeight + ((bottomSheet.height - stationFragmentPeekHeight) * slideOffset))
                }
            }
        }
    }

    /**
     * Assigned in onMapReady; every method that touches the map runs after that, except
     * moveControls, which checks it.
     */
    private lateinit var googleMap: GoogleMap

    /**
     * Only the bottom padding changes, truncated to whole pixels, so map controls and the camera
     * center stay above the sheet.
     */
    private fun moveControls(y: Float, padding: Float) {
        if(!::googleMap.isInitialized) return
        googleMap.setPadding(
            0,
            0,
            0,
            padding.toInt()
        )
    }

    private val stationFragmentGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The peek height is the top of the station view's fourth child, so the collapsed
                // sheet shows only the children above it; otherwise the previous value is kept.
                stationFragmentPeekHeight =
                    (stationDetailFragment?.view as? LinearLayout)?.getChildAt(3)?.top ?: stationFragmentPeekHeight
                stationDetailBottomSheetBehavior?.setPeekHeight(stationFragmentPeekHeight, true)
            }
        }

    /**
     * Must run after googleMap is assigned, because it clears the map and sets map listeners.
     */
    private fun setupBinding() {

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // distinctUntilChanged drops an emission equal to the previous one, so identical data does
        // not clear and redraw the map.
        viewModel.resource.distinctUntilChanged().observe(
            viewLifecycleOwner
        ) { resource ->
            when (resource.status) {
                Status.ERROR -> Toast.makeText(
                    context,
                    resource.message,
                    Toast.LENGTH_LONG
                )
                    .show()

                // Loading emissions that carry data are drawn as well, so the map is redrawn again
                // when the success emission arrives.
                Status.SUCCESS, Status.LOADING -> resource.data?.let { data ->
                    // remove all previous markers
                    busMarker = null
                    selectedStationMarker = null
                    googleMap.clear()
                    // Stored before drawing so that later live updates filter by this line's id.
                    busLine = data.busLine
                    drawPolyLine(data.busLine)
                    createBusMarker(data.busPosition)
                    // A live answer that came before the line (matched against id 0) may have
                    // cleared this; it must match the bus drawn here.
                    viewModel.hasLiveLocation.postValue(data.busPosition != null)
                    createStationCircles(data.busLine, data.busStops)
                    zoomToCenter(data.busLine, data.busPosition, data.busStops)
                    // Without timetables, the previous pager and selection are kept.
                    data.timeTables?.let { timeTable ->
                        setupPager(timeTable)

                        //select next departure
                        timeTable.forEachIndexed { index, table ->
                            if (table.applies.contains(table.condition)) {
                                // This runs for every table that matches, so with several matches
                                // the last one decides the shown departure and the selected tab.
                                viewModel.nextDeparture.postValue(table.nextDepartureTime)
                                binding.viewPager.setCurrentItem(index, true)
                                binding.tabLayout.setScrollPosition(index, 0f, true)
                            }
                        }
                    }
                }

                else -> {
                    // Do nothing
                }
            }
        }

        busLiveLocationViewModel.resource.distinctUntilChanged()
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.ERROR -> Toast.makeText(
                        context,
                        resource.message,
                        Toast.LENGTH_LONG
                    )
                        .show()

                    Status.SUCCESS, Status.LOADING -> resource.data?.let { data ->
                        val filteredData = data.firstOrNull {
                            // Before any line data arrives, busLine is null and positions are
                            // matched against id 0.
                            it.line.id == (busLine?.id ?: 0)
                        }
                        viewModel.hasLiveLocation.postValue(filteredData != null)
                        // A null match removes the bus marker, so a bus that leaves the feed
                        // disappears from the map.
                        createBusMarker(filteredData)
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }

        binding.toggleLineBottomButton.setOnClickListener {
            viewModel.toggleLine()
        }

        binding.toggleLineButton.setOnClickListener {
            viewModel.toggleLine()
        }

        // Only user gestures react here; programmatic moves such as zoomToCenter do not clear the
        // selection or move the sheets.
        googleMap.setOnCameraMoveStartedListener { reason ->
            when (reason) {
                GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {
                    resetSelectedMarker()
                    stationDetailBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        // Only markers tagged with a BusStop react, so the bus marker ignores taps; returning true
        // also stops the map's default camera move and info window.
        googleMap.setOnMarkerClickListener {
            (it.tag as? BusStop)?.let { busStop ->
                onSelectStationMarker(it, busStop)
            }
            true
        }
    }

    private fun resetSelectedMarker() {
        // The "#000000" fallback is used only when no line has been drawn yet.
        selectedStationMarker?.tag?.let {
            (it as? BusStop)?.let { busStop ->
                selectedStationMarker?.setIcon(
                    busStop.lineDetailMapMarker(
                        requireContext(), busLine?.color ?: "#000000"
                    )
                )
            }
        }
        selectedStationMarker = null
    }

    private fun onSelectStationMarker(marker: Marker, busStop: BusStop) {
        // The previous marker is restored before the new one is stored, so at most one stop shows
        // red.
        resetSelectedMarker()
        selectedStationMarker = marker
        marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
        // Hideable is set again because the shared callback cleared it when the station sheet last
        // hid.
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        stationDetailFragment?.updateView(busStop = busStop, onDismissFragment = null)
        // Collapsed shows the station sheet at its measured peek height.
        stationDetailBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun drawPolyLine(busLine: BusLine) {
        val polylineOptions = PolylineOptions()

        // A null route adds no points, so the polyline is empty.
        busLine.route?.map { location ->
            LatLng(location.latitude, location.longitude)
        }?.let {
            polylineOptions.addAll(it)
        }

        // Color.parseColor throws IllegalArgumentException when the line's color string cannot be
        // parsed.
        polylineOptions.color(Color.parseColor(busLine.color))
        polylineOptions.jointType(JointType.ROUND)
        polylineOptions.width(8f)
        polylineOptions.clickable(false)
        // The low z-index keeps the route under the stop markers and the bus marker, which uses
        // 999.
        polylineOptions.zIndex(-999f)

        googleMap.addPolyline(polylineOptions)

    }

    private fun createBusMarker(busPosition: BusPosition?) {
        if (busPosition != null) {

            // An existing marker is reused and only its icon and position change, which avoids
            // adding a marker on every live update.
            busMarker?.let { marker ->
                marker.setIcon(busPosition.mapMarker(requireContext()))
                marker.position = LatLng(busPosition.location.latitude, busPosition.location.longitude)
            } ?: run {

                //create marker
                val markerOptions = MarkerOptions()
                markerOptions.position(
                    LatLng(
                        busPosition.location.latitude,
                        busPosition.location.longitude
                    )
                )
                markerOptions.icon(busPosition.mapMarker(requireContext()))
                markerOptions.zIndex(999f)
                busMarker = googleMap.addMarker(markerOptions)
            }
        } else {
            busMarker?.remove()
            busMarker = null
        }

    }

    /**
     * Each marker is tagged with its BusStop, which the click listener and resetSelectedMarker
     * read back.
     */
    private fun createStationCircles(busLine: BusLine, busStops: List<BusStop>) {
        busStops.forEach { busStop ->
            val markerOptions = MarkerOptions()
            markerOptions.position(LatLng(busStop.location.latitude, busStop.location.longitude))
            markerOptions.icon(busStop.lineDetailMapMarker(requireContext(), busLine.color))
            val marker = googleMap.addMarker(markerOptions)
            marker.tag = busStop
        }
    }

    private fun zoomToCenter(
        busLine: BusLine, busPosition: BusPosition?, busStops: List<BusStop>
    ) {
        // With no route, no stops and no bus, there is nothing to fit and the camera is left as it
        // is.
        if (busLine.route.isNullOrEmpty() && busPosition == null && busStops.isEmpty()) return

        val zoomToCoordinates = mutableListOf<LatLng>()
        busLine.route?.map { LatLng(it.latitude, it.longitude) }?.let {
            zoomToCoordinates.addAll(it)
        }
        zoomToCoordinates.addAll(busStops.map { LatLng(it.location.latitude, it.location.longitude) })
        busPosition?.location?.let {
            zoomToCoordinates.add(LatLng(it.latitude, it.longitude))
        }

        // The points are the route, then the stops, then the bus, if present.
        googleMap.zoomToCenter(locations = zoomToCoordinates)
    }


    private fun enableMyLocation() {
        context?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                googleMap.isMyLocationEnabled = true
            } else {
                // Request code 1 is what onRequestPermissionsResult checks; a denial leaves the
                // location layer off without any further prompt.
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    1
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode != 1) {
            return
        }
        // The grant result is read at the index of the fine-location permission, so other
        // permissions in the same result are ignored.
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[permissions.indexOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            )] == PackageManager.PERMISSION_GRANTED
        ) {
            enableMyLocation()
        }
    }

    private val bottomSheetDetailGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The collapsed sheet shows the content above the live-location text.
                peekHeight = binding.liveLocationTextView.top
                // The ratio is (container bottom + 60) divided by the screen height. For example,
                // with a bottom of 540 and a 2000 px screen, 600 / 2000 gives 0.3, so the
                // half-expanded sheet shows the whole top container plus 60 px.
                halfExpandedRatio = 1f /
                        (Resources.getSystem().displayMetrics.heightPixels
                            .toFloat() / (binding.detailTopLayoutContainer.bottom + 60))

                bottomSheetBehavior?.setPeekHeight(peekHeight, true)
                bottomSheetBehavior?.halfExpandedRatio = halfExpandedRatio
            }
        }
}
