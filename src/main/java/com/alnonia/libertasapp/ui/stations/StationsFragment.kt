/*
 * Shows bus stops as clustered markers on a Google map, with a child detail fragment in a bottom
 * sheet for the selected or nearest stop. Setup waits for the map: onMapReady configures the
 * sheet, then the cluster manager, then the LiveData observers and map listeners, since the
 * observers use both. Stops from StationsViewModel become cluster items, and user locations zoom
 * the camera and trigger a nearest-station lookup whose result opens the sheet. The nearest stop
 * and camera position are written to the nav-graph-scoped SharedViewModel on pause and detach, and
 * read back on resume and when the map is ready.
 */
package com.alnonia.libertasapp.ui.stations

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.alnonia.libertasapp.BuildConfig
import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.base.viewBinding
import com.alnonia.libertasapp.data.model.BusStop
import com.alnonia.libertasapp.databinding.FragmentStationsBinding
import com.alnonia.libertasapp.extensions.loadMapStyle
import com.alnonia.libertasapp.extensions.zoomTo
import com.alnonia.libertasapp.ui.SharedViewModel
import com.alnonia.libertasapp.ui.location_provider.UserLocationViewModel
import com.alnonia.libertasapp.ui.stations.detail.StationDetailFragment
import com.alnonia.libertasapp.util.Resource
import com.alnonia.libertasapp.util.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlin.math.roundToInt

@AndroidEntryPoint
class StationsFragment : Hilt_StationsFragment(R.layout.fragment_stations) {

    /**
     * Scoped to this fragment, so these view models are recreated with it; the shared one below is
     * scoped to the navigation graph.
     */
    private val viewModel: StationsViewModel by viewModels()
    internal val userLocationViewModel: UserLocationViewModel by viewModels()

    internal val sharedViewModel: SharedViewModel by navGraphViewModels(R.id.main_navigation_flow_graph)

    /**
     * Both lateinit fields are set only in onMapReady, so paths that can run earlier (saveState,
     * moveControls, createMarkers) check isInitialized first.
     */
    internal lateinit var googleMap: GoogleMap
    internal lateinit var clusterManager: ClusterManager<BusStationClusterItem>
    private lateinit var clusterRenderer: BusStationClusterItemRenderer
    /**
     * Stays null when the detail fragment or its view is missing, which turns every sheet call
     * into a no-op; cleared in onDestroy.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var stationDetailFragment: StationDetailFragment? = null

    private val binding: FragmentStationsBinding by viewBinding(FragmentStationsBinding::bind)

    /**
     * Stop plus its distance; the distance is shown only when the displayed stop has the same
     * stationId.
     */
    private var nearestStop: Pair<BusStop, Double>? = null // store nearest station

    /**
     * Starts at 15% of the screen height (a 2000 px screen gives 300) and is replaced by the
     * global layout listener once the sheet is laid out.
     */
    private var peekHeight: Int = (Resources.getSystem().displayMetrics.heightPixels * 0.15).roundToInt()

    /**
     * Added in setupBottomSheet and onResume, removed in cleanup.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    // sheet is hidden, so show the FAB
                    binding.userLocationFab.show()
                    // Hiding the sheet also reverts the red selected marker and stops the detail
                    // fragment's arrival updates.
                    resetSelectedMarkerIcon()
                    stationDetailFragment?.stopArrivalUpdates()
                }
                else -> {
                    // sheet is visible, so hide the FAB
                    binding.userLocationFab.hide()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Between hidden and collapsed the offset runs from -1 to 0, so the map's bottom
            // padding grows from 0 to peekHeight: with peekHeight 300 and offset -0.5 it is 150.
            // Above collapsed it grows toward the full sheet height: height 1200, offset 0.5 gives
            // 300 + 900 * 0.5 = 750.
            if (slideOffset < 0) {
                moveControls(0f, peekHeight - (abs(slideOffset) * peekHeight))
            } else {
                moveControls(
                    bottomSheet.y,
                    ((bottomSheet.height - peekHeight) * slideOffset) + peekHeight
                )
            }
        }
    }
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Uses the top of the fourth child (index 3) as the peek height, so the collapsed
            // sheet shows the children above it; if the view isn't a LinearLayout or has fewer
            // than four children, the current value is kept.
            val linearLayout = stationDetailFragment?.view as? LinearLayout

            val stationDetailView = linearLayout?.getChildAt(3)
            peekHeight = if (linearLayout != null && stationDetailView != null) {
                stationDetailView.top
            } else {
                peekHeight
            }
            bottomSheetBehavior?.setPeekHeight(peekHeight, true)
        }
    }

    /**
     * Re-adds the callback removed in onPause, restores the nearest stop saved by saveState and
     * reloads the stops.
     */
    override fun onResume() {
        super.onResume()
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        nearestStop = sharedViewModel.stationsFragmentNearestStop
        viewModel.refreshData()
    }

    /**
     * Cleanup and saving also repeat in onDetach, so state is written whichever of the two runs.
     */
    override fun onPause() {
        super.onPause()
        cleanup()
        saveState()
    }

    override fun onDetach() {
        super.onDetach()
        cleanup()
        saveState()
    }

    /**
     * Drops the behavior so later sheet calls do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        cleanup()
        bottomSheetBehavior = null
    }

    private fun cleanup() {
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        stationDetailFragment?.view?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * The nearest stop is always saved; the camera position only once the map exists.
     */
    private fun saveState() {
        sharedViewModel.stationsFragmentNearestStop = nearestStop
        if (!::googleMap.isInitialized) return
        sharedViewModel.stationsFragmentCameraPosition = googleMap.cameraPosition
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the map fragment is absent, none of the map, sheet or observer setup runs.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap) {
                googleMap = map
                googleMap.uiSettings.isMapToolbarEnabled = false
                googleMap.uiSettings.isMyLocationButtonEnabled = false
                googleMap.loadMapStyle(context, R.raw.map_style)
                // Starts at the build-configured location before any saved position or user
                // location replaces it.
                googleMap.zoomTo(BuildConfig.INITIAL_LAT, BuildConfig.INITIAL_LONG)
                setupBottomSheet()
                setupClusterManager()
                setupBinding()
                // enable the my-location layer shortly after the map is set up
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        enableMyLocation()
                    }
                }, 200)
                // restore last position
                sharedViewModel.stationsFragmentCameraPosition?.let {
                    googleMap.zoomTo(it.target, it.zoom)
                } ?: run {
                    // if there's no camera info, we need to request user location
                    userLocationViewModel.getUserLocation()
                }
            }
        })
    }

    /**
     * Returns early if the detail fragment or its view can't be found, leaving bottomSheetBehavior
     * null.
     */
    internal fun setupBottomSheet() {
        stationDetailFragment = childFragmentManager.findFragmentById(R.id.detailBottomSheetFragment) as? StationDetailFragment
        val bottomSheetView = stationDetailFragment?.view ?: return
        // Tapping anywhere on the collapsed sheet expands it fully.
        bottomSheetView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
        bottomSheetView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        bottomSheetBehavior?.isGestureInsetBottomIgnored = true
        // Hideable is required for the STATE_HIDDEN used by hideDetail and the restore logic
        // below.
        bottomSheetBehavior?.isHideable = true
        // peek height set when layout is done
        bottomSheetBehavior?.halfExpandedRatio = .15f
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        // restore the saved sheet state; transient states fall back to hidden
        sharedViewModel.stationsFragmentBottomSheetState?.let {
            when (it) {
                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
                else -> {
                    bottomSheetBehavior?.state = it
                }
            }
        } ?: run {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Only the bottom map padding is set, so map content and the camera center stay above the
     * sheet.
     */
    private fun moveControls(y: Float, padding: Float) {
        if (!::googleMap.isInitialized) return
        googleMap.setPadding(0, 0, 0, padding.toInt())
    }

    /**
     * Must run after setupClusterManager, because the camera-idle listener forwards to
     * clusterManager and the observers use googleMap.
     */
    internal fun setupBinding() {
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.resource.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Resource<List<BusStop>>> {
            override fun onChanged(resource: Resource<List<BusStop>>) {
                when (resource.status) {
                    // Loading results that already carry data also redraw the markers; a null data
                    // value is skipped.
                    Status.SUCCESS, Status.LOADING -> {
                        resource.data?.let { createMarkers(it) }
                    }
                    Status.ERROR -> {
                        Toast.makeText(context, resource.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
        userLocationViewModel.resource.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Resource<LatLng>> {
            override fun onChanged(resource: Resource<LatLng>) {
                when (resource.status) {
                    Status.SUCCESS, Status.LOADING -> {
                        resource.data?.let {
                            // if user location is too far from the initial location
                            if (SphericalUtil.computeDistanceBetween(it, LatLng(BuildConfig.INITIAL_LAT, BuildConfig.INITIAL_LONG)) > 100000) { // 100km
                                googleMap.zoomTo(BuildConfig.INITIAL_LAT, BuildConfig.INITIAL_LONG)
                            } else {
                                googleMap.zoomTo(it.latitude, it.longitude)
                                viewModel.findNearestStation(it.latitude, it.longitude)
                            }
                        }
                    }
                    Status.ERROR -> {
                        Toast.makeText(context, resource.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
        viewModel.nearestStop.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Pair<BusStop, Double>?> {
            override fun onChanged(nearestStopAndDistance: Pair<BusStop, Double>?) {
                nearestStopAndDistance?.let {
                    // Stop data is reloaded only when the nearest station's id changes, so
                    // createMarkers rebuilds the items with the new nearest stop.
                    if (nearestStop?.first?.stationId != it.first.stationId) {
                        // update new station
                        nearestStop = it
                        // need to update UI
                        viewModel.refreshData()
                    }
                    // After that check the ids match, so the stored distance is always passed
                    // here.
                    googleMap.zoomTo(it.first.location.latitude, it.first.location.longitude, 16F)
                    showDetail(it.first, if (it.first.stationId == nearestStop?.first?.stationId) nearestStop?.second else null)
                }
            }
        })
        binding.userLocationFab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                userLocationViewModel.getUserLocation()
            }
        })
        // Forwarding camera idle lets the cluster manager recluster for the new zoom.
        googleMap.setOnCameraIdleListener(object : GoogleMap.OnCameraIdleListener {
            override fun onCameraIdle() {
                clusterManager.onCameraIdle()
            }
        })

        // moving the camera dismisses the sheet
        googleMap.setOnCameraMoveStartedListener(object : GoogleMap.OnCameraMoveStartedListener {
            override fun onCameraMoveStarted(reason: Int) {
                hideDetail()
            }

        })
        // tapping the map dismisses the sheet
        googleMap.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                hideDetail()
            }
        })
    }

    /**
     * Marker clicks go to the cluster manager, which dispatches them to the cluster or item
     * listener below.
     */
    internal fun setupClusterManager() {
        clusterManager = ClusterManager(context, googleMap)
        clusterRenderer = BusStationClusterItemRenderer(requireContext(), googleMap, clusterManager)
        clusterManager.renderer = clusterRenderer
        googleMap.setOnMarkerClickListener(clusterManager)
        clusterManager.setOnClusterClickListener(object : ClusterManager.OnClusterClickListener<BusStationClusterItem> {
            override fun onClusterClick(cluster: Cluster<BusStationClusterItem>): Boolean {
                // Zoom in the cluster. Need to create LatLngBounds and including all the cluster items
                // inside of bounds, then animate to center of the bounds.

                // Create the builder to collect all essential cluster items for the bounds.
                val builder = LatLngBounds.builder()
                // The bounds cover every item in the cluster, and the camera fits them with 100 px
                // padding.
                for (item in cluster.items) {
                    builder.include(item.position)
                }
                // Get the LatLngBounds
                val bounds = builder.build()

                // Animate camera to the bounds
                googleMap.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds, 100),
                )

                // Returning true consumes the click, so the map's default marker handling doesn't
                // run.
                return true
            }
        })
        clusterManager.setOnClusterItemClickListener(object : ClusterManager.OnClusterItemClickListener<BusStationClusterItem> {
            override fun onClusterItemClick(item: BusStationClusterItem): Boolean {
                selectClusterItem(item)
                // Consumes the click after selecting, like the cluster listener.
                return true
            }
        })
    }

    /**
     * At most one item is selected at a time; selectClusterItem resets the previous one first.
     */
    private var selectedClusterItem: BusStationClusterItem? = null

    private fun selectClusterItem(busStationClusterItem: BusStationClusterItem) {
        resetSelectedMarkerIcon()
        selectedClusterItem = busStationClusterItem
        // Marks the selection with the default red marker and opens its detail, with distance only
        // if it is the nearest stop.
        clusterRenderer.getMarker(busStationClusterItem).setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
        showDetail(busStationClusterItem.busStop, if (busStationClusterItem.busStop.stationId == nearestStop?.first?.stationId) nearestStop?.second else null)
    }

    /**
     * Does nothing before the cluster manager exists; otherwise every item is replaced, so an
     * empty list clears the map. Each item receives the current nearest stop.
     */
    private fun createMarkers(stops: List<BusStop>) {
        if (!::clusterManager.isInitialized) return
        val items = ArrayList<BusStationClusterItem>()
        for (stop in stops) {
            items.add(BusStationClusterItem(stop, nearestStop?.first))
        }
        clusterManager.clearItems()
        clusterManager.addItems(items)
        clusterManager.cluster()
    }

    /**
     * Restores the item's own icon and clears the selection, even if the marker is no longer
     * rendered.
     */
    private fun resetSelectedMarkerIcon() {
        selectedClusterItem?.let {
            val marker = clusterRenderer.getMarker(it)
            marker?.setIcon(selectedClusterItem?.icon)
        }
        selectedClusterItem = null
    }

    /**
     * Collapsed shows the peek area sized by the global layout listener.
     */
    private fun showDetail(busStop: BusStop, distance: Double?) {
        stationDetailFragment?.updateView(busStop, distance)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Stops arrival updates before hiding; the sheet callback then shows the FAB and resets the
     * marker.
     */
    private fun hideDetail() {
        stationDetailFragment?.stopArrivalUpdates()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Returns when the fragment is detached; without fine location permission it requests it and
     * finishes in onRequestPermissionsResult.
     */
    internal fun enableMyLocation() {
        val context = context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            googleMap.isMyLocationEnabled = true
        } else {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * If the returned permissions don't include fine location, as with empty arrays, nothing
     * happens; if it was granted, enableMyLocation runs again and now turns on the layer.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> run {
                if (!permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) return
                if (grantResults[permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)] == PackageManager.PERMISSION_GRANTED) {
                    enableMyLocation()
                }
            }
        }
    }

    companion object {
        /**
         * Matches a permission result to the request made in enableMyLocation.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
    }
}
