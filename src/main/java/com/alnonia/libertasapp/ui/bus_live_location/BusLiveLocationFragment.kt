/*
 * Shows live bus positions as markers on a Google Map, with a lines bottom sheet over the map.
 * Once the map is ready, onViewCreated configures it and then runs setupBottomSheet and
 * setupBinding, whose observers redraw the markers and move the camera. On pause and detach the
 * sheet state and camera position are saved in the navigation-graph-scoped SharedViewModel, and
 * they are restored when the map next becomes ready. Dragging the sheet moves the location button
 * and changes the map padding. Bus updates start in onResume and stop in onPause.
 */
package com.alnonia.libertasapp.ui.bus_live_location

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.alnonia.libertasapp.BuildConfig
import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.base.viewBinding
import com.alnonia.libertasapp.data.model.BusPosition
import com.alnonia.libertasapp.databinding.FragmentBusLiveLocationBinding
import com.alnonia.libertasapp.extensions.loadMapStyle
import com.alnonia.libertasapp.extensions.mapMarker
import com.alnonia.libertasapp.extensions.zoomTo
import com.alnonia.libertasapp.ui.SharedViewModel
import com.alnonia.libertasapp.ui.lines.LinesFragment
import com.alnonia.libertasapp.ui.location_provider.UserLocationViewModel
import com.alnonia.libertasapp.util.AppFeatureManager
import com.alnonia.libertasapp.util.Status
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class BusLiveLocationFragment : Hilt_BusLiveLocationFragment(R.layout.fragment_bus_live_location) {

    // fields

    private val viewModel: BusLiveLocationViewModel by viewModels()
    /**
     * Assigned only in the map-ready callback; saveState and moveControls check isInitialized
     * because they can run before then, while setupBinding and its observers run only after the
     * assignment.
     */
    internal lateinit var googleMap: GoogleMap
    private var linesFragment: LinesFragment? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private val binding by viewBinding(FragmentBusLiveLocationBinding::bind)
    /**
     * Starts at 8% of the screen height, for example 2000 px gives 160, until the layout listener
     * replaces it.
     */
    private var peekHeight = (Resources.getSystem().displayMetrics.heightPixels * .08).roundToInt()

    internal val sharedViewModel: SharedViewModel by navGraphViewModels(R.id.main_navigation_flow_graph)
    internal val userLocationViewModel: UserLocationViewModel by viewModels()
    @Inject
    lateinit var appFeatureManager: AppFeatureManager

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {}

        // Above 80% slide the button(s) are hidden; the search button is toggled only while the
        // navigation feature is enabled.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Move the floating action button above the BottomSheet
            if (slideOffset > 0.8) {
                binding.userLocationFab.hide()
                if (appFeatureManager.isNavigationFeatureEnabled().value == true) {
                    binding.searchButton.hide()
                }
            } else {
                binding.userLocationFab.show()
                if (appFeatureManager.isNavigationFeatureEnabled().value == true) {
                    binding.searchButton.show()
                }
            }
            // Passes the sheet's top and its height minus that top; when the result is negative,
            // moveControls falls back to a fixed padding.
            moveControls(bottomSheet.y, bottomSheet.height - bottomSheet.y)
        }
    }

    private val globalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            // On each layout pass, the third child's top becomes the peek height, so the collapsed
            // sheet shows the first two children. If the view is not a LinearLayout or has no
            // third child, the previous value is kept.
            val linearLayout = linesFragment?.view as? LinearLayout
            peekHeight = if (linearLayout != null && linearLayout.getChildAt(2) != null)
                linearLayout.getChildAt(2).top
            else peekHeight
            bottomSheetBehavior?.setPeekHeight(peekHeight, true)
        }

    // lifecycle callbacks

    override fun onResume() {
        super.onResume()
        viewModel.startUpdates()
        appFeatureManager.refreshAppFeatures()
        // onPause removes this callback and the layout listener, so they are added back on every
        // resume; before the map is ready the behavior is still null and this is skipped.
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        if (bottomSheetBehavior != null) linesFragment?.view?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        // Clears the directions inputs every time this screen comes back into view.
        sharedViewModel.directionsFragmentDepartureValue = null
        sharedViewModel.directionsFragmentDestinationValue = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopUpdates()
        // Listeners are removed before saving, and they are added back in onResume.
        cleanup()
        saveState()
    }

    override fun onDetach() {
        super.onDetach()
        // Repeats the pause cleanup and save, so the state is also stored when detaching.
        cleanup()
        saveState()
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanup()
        // Every other use of the behavior is null-guarded, so dropping it here only disables the
        // sheet handling.
        bottomSheetBehavior = null
    }

    private fun cleanup() {
        linesFragment?.view
            ?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(globalLayoutListener)
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    private fun saveState() {
        bottomSheetBehavior?.state?.let {
            sharedViewModel.liveBusLocationFragmentBottomSheetState = it
        }
        // Only the sheet state is saved when the map never became ready.
        if (!this::googleMap.isInitialized)
            return
        sharedViewModel.liveBusLocationFragmentCameraPosition = googleMap.cameraPosition
    }

    // lifecycle callbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no map fragment found, neither the bottom sheet nor the bindings are ever set up.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync { googleMap ->
            this.googleMap = googleMap
            googleMap.setInfoWindowAdapter(BusGoogleMapInfoWindowRenderer(requireActivity()))
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            googleMap.loadMapStyle(context, R.raw.map_style)
            // Starts at the configured initial point; a saved camera position or the user's
            // location replaces it below.
            googleMap.zoomTo(BuildConfig.INITIAL_LAT, BuildConfig.INITIAL_LONG)
            setupBottomSheet()
            // Must run after googleMap is assigned, because it registers listeners on the map
            // directly.
            setupBinding()

            // Delayed by 200 ms on the main thread; enableMyLocation does nothing if the fragment
            // has lost its context by then.
            Handler().postDelayed({
                enableMyLocation()
            }, 200)

            val cameraPosition = sharedViewModel.liveBusLocationFragmentCameraPosition
            if (cameraPosition != null) {
                googleMap.zoomTo(cameraPosition.target, cameraPosition.zoom)
            } else {
                // With nothing saved, requests the user's location, and the location observer
                // moves the camera.
                userLocationViewModel.getUserLocation()
            }
        }
    }

    // region setup functions

    internal fun setupBottomSheet() {
        linesFragment =
            childFragmentManager.findFragmentById(R.id.linesBottomSheetFragment) as? LinesFragment
        linesFragment?.view?.let { bottomSheet ->
            bottomSheet.setOnClickListener {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // The sheet view must be a direct child of a CoordinatorLayout that has this behavior,
            // or from() throws.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            bottomSheetBehavior?.apply {
                isGestureInsetBottomIgnored = true
                isHideable = false
                // With fit-to-contents off, the half-expanded state sits at 30% of the parent's
                // height.
                isFitToContents = false
                halfExpandedRatio = 0.3F
                // Restores the saved state. The first visit and the transient dragging or settling
                // states, which setState rejects, fall back to half-expanded.
                state = when (sharedViewModel.liveBusLocationFragmentBottomSheetState) {
                    null -> BottomSheetBehavior.STATE_HALF_EXPANDED
                    BottomSheetBehavior.STATE_DRAGGING -> BottomSheetBehavior.STATE_HALF_EXPANDED
                    BottomSheetBehavior.STATE_SETTLING -> BottomSheetBehavior.STATE_HALF_EXPANDED
                    else -> sharedViewModel.liveBusLocationFragmentBottomSheetState!!
                }
            }
            // Added here because onResume ran before the map was ready, when the behavior was
            // still null and its registration was skipped.
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        }
    }

    private fun moveControls(bsY: Float, bsHeight: Float) {
        // Keeps the button 24 px above the sheet's top, for example sheet y 1500 and button 168
        // give y 1308; duration 0 makes the move immediate.
        binding.userLocationFab.animate().y(bsY - (binding.userLocationFab.height + 24)).setDuration(0)
            .start()

        if (!this::googleMap.isInitialized)
            return

        // Bottom padding equal to the sheet's visible height keeps the map's usable area above the
        // sheet; 480 is used when the height is negative.
        googleMap.setPadding(
            0, 0,
            0, if (bsHeight < 0) 480 else bsHeight.toInt()
        )
    }

    internal fun setupBinding() = with(binding) {
        lifecycleOwner = viewLifecycleOwner

        // Hidden until the feature observer below reports that navigation is enabled.
        searchButton.hide()

        // Loading results that carry data redraw the markers too, so earlier data stays visible
        // while a refresh runs.
        viewModel.resource.distinctUntilChanged().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS, Status.LOADING -> {
                    it.data?.let { buses -> createMarkers(buses) }
                }
                Status.ERROR -> Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
            }
        }

        appFeatureManager.isNavigationFeatureEnabled().distinctUntilChanged().observe(viewLifecycleOwner) { isNavigationEnabled ->
            if (isNavigationEnabled) {
                searchButton.show()
            } else {
                searchButton.hide()
            }
        }

        userLocationViewModel.resource.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS, Status.LOADING -> {
                    it.data?.let { latLng ->
                        val distanceFromInitialLocation = SphericalUtil.computeDistanceBetween(
                            latLng,
                            LatLng(BuildConfig.INITIAL_LAT, BuildConfig.INITIAL_LONG)
                        )
                        // A location more than 100 km from the initial point, for example 150 km,
                        // zooms to the initial point instead of the user.
                        if (distanceFromInitialLocation > 100000)
                            googleMap.zoomTo(BuildConfig.INITIAL_LAT, BuildConfig.INITIAL_LONG)
                        else
                            googleMap.zoomTo(latLng.latitude, latLng.longitude)
                    }
                }
                Status.ERROR -> Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
            }
        }

        userLocationFab.setOnClickListener {
            userLocationViewModel.getUserLocation()
        }

        searchButton.setOnClickListener {
            findNavController().navigate(BusLiveLocationFragmentDirections.actionGlobalDirectionsFragment())
        }

        googleMap.setOnCameraMoveStartedListener { reason ->
            when (reason) {
                // Only user gestures collapse the sheet; programmatic zoomTo calls do not.
                GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        googleMap.setOnMapClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        googleMap.setOnMarkerClickListener { marker ->
            marker.showInfoWindow()
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            // Returning true suppresses the map's default marker handling, so the info window is
            // opened explicitly above.
            true
        }
    }

    // endregion

    private fun createMarkers(buses: List<BusPosition>) {
        // Removes every marker before each redraw, so buses no longer in the list disappear.
        googleMap.clear()
        for (bus in buses) {
            googleMap.addMarker(
                MarkerOptions()
                    .position(LatLng(bus.location.latitude, bus.location.longitude))
                    .title(bus.line.number)
                    .snippet(Gson().toJson(bus))
                    .icon(bus.mapMarker(requireContext()))
            )
        }
    }

    internal fun enableMyLocation() {
        context?.let {
            when {
                (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) -> {
                    googleMap.isMyLocationEnabled = true
                }
                else -> {
                    // Request code 1 is matched in onRequestPermissionsResult.
                    requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        1
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                // A cancelled request arrives with empty arrays, so contains fails and nothing
                // happens.
                if (
                    permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                    && grantResults[permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)] == PackageManager.PERMISSION_GRANTED
                ) {
                    // Called again now that permission is granted, so it takes the enabling
                    // branch.
                    enableMyLocation()
                }
            }
        }
    }
}
