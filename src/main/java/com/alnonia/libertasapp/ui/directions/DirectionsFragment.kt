/*
 * Shows a route between a chosen departure and destination on a Google map, with a bottom sheet
 * that lists the route's steps. onViewCreated waits for the map asynchronously and only then runs
 * setupBottomSheet and setupBinding. When both ends are set in the shared view model, setupBinding
 * clears the map, asks DirectionsViewModel for directions and enters the loading state. The
 * resource observer then draws the route through fillMap, fills the adapter and half-expands the
 * sheet, or shows a toast on error. The markers and polylines lists decide whether the search
 * container may hide and whether the sheet is shown on resume.
 */
package com.alnonia.libertasapp.ui.directions

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.content.res.Resources
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnonia.libertasapp.BuildConfig
import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.base.viewBinding
import com.alnonia.libertasapp.data.model.DirectionStep
import com.alnonia.libertasapp.data.model.DirectionStep.Type.BUS
import com.alnonia.libertasapp.data.model.DirectionStep.Type.END
import com.alnonia.libertasapp.data.model.DirectionStep.Type.START
import com.alnonia.libertasapp.data.model.DirectionStep.Type.WALKING
import com.alnonia.libertasapp.data.model.Location
import com.alnonia.libertasapp.databinding.FragmentDirectionsBinding
import com.alnonia.libertasapp.extensions.lineDetailMapMarker
import com.alnonia.libertasapp.extensions.loadMapStyle
import com.alnonia.libertasapp.extensions.toBitmapDescriptor
import com.alnonia.libertasapp.extensions.zoomTo
import com.alnonia.libertasapp.extensions.zoomToCenter
import com.alnonia.libertasapp.ui.SharedViewModel
import com.alnonia.libertasapp.util.AutoClear
import com.alnonia.libertasapp.util.Status
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.MaterialFade
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint
class DirectionsFragment : Hilt_DirectionsFragment(R.layout.fragment_directions) {
	/**
	 * Scoped to the navigation graph, so values chosen on the address search screen are still here
	 * after navigating back; each is a pair whose first is the displayed text and whose second is
	 * passed to getDirections.
	 */
	private val sharedViewModel: SharedViewModel by navGraphViewModels(R.id.main_navigation_flow_graph)
	private val viewModel: DirectionsViewModel by viewModels()
	private val binding: FragmentDirectionsBinding by viewBinding(FragmentDirectionsBinding::bind)
	/**
	 * Assigned in setupBinding, which runs only after the map is ready, so it must not be read
	 * before then.
	 */
	private var adapter: DirectionsAdapter by AutoClear()
	private lateinit var googleMap: GoogleMap
	/**
	 * Starts at 15% of the screen height, e.g. 300 px on a 2000 px tall screen; the layout
	 * listener replaces it once the sheet is laid out.
	 */
	private var peekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.15).roundToInt()
	private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
	/**
	 * Flipped by toggleSearchContainer when that is called with no argument.
	 */
	private var isSearchContainerVisible: Boolean = true

	/**
	 * Every drawn marker and polyline is kept so zoomToCenter can gather their points; clearMap
	 * swaps in new lists after googleMap.clear removes the drawings.
	 */
	private var markers = mutableListOf<Marker>()
	private var polylines = mutableListOf<Polyline>()
	/**
	 * Set on the first successful result and never reset here, so from then on any user drag of
	 * the map collapses the sheet.
	 */
	private var shouldOpenSheet: Boolean = false

	/**
	 * On each layout pass the peek height becomes the recycler view's top, so a collapsed sheet
	 * shows only what sits above the step list; the same value later becomes the map's bottom
	 * padding.
	 */
	private val bottomSheetDetailGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			peekHeight = binding.directionsRecyclerView.top
			bottomSheetBehavior?.setPeekHeight(peekHeight, true)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		enterTransition = MaterialFade().apply {
			duration = 200
		}

		returnTransition = MaterialFade().apply {
			duration = 200
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setHasOptionsMenu(true)
		val mapFragment = childFragmentManager
			.findFragmentById(R.id.map) as SupportMapFragment?

		mapFragment?.getMapAsync { googleMap ->
			this.googleMap = googleMap
			googleMap.uiSettings.isMapToolbarEnabled = false
			googleMap.uiSettings.isMyLocationButtonEnabled = false
			googleMap.loadMapStyle(context, R.raw.map_style)
			googleMap.zoomTo(BuildConfig.INITIAL_LAT, BuildConfig.INITIAL_LONG)

			// The bottom sheet behavior must exist before setupBinding, because isLoadingUi there
			// sets its state.
			setupBottomSheet()
			setupBinding()
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.directions_fragment_menu, menu)
		super.onCreateOptionsMenu(menu, inflater)
	}

	/**
	 * Any menu item toggles the search container, whichever item was picked.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		toggleSearchContainer()
		return super.onOptionsItemSelected(item)
	}

	/**
	 * Tapping the sheet expands it fully; isFitToContents false makes the half-expanded state used
	 * on success available, and the sheet stays hidden until a route arrives.
	 */
	private fun setupBottomSheet() {
		binding.detailBottomSheet.setOnClickListener {
			bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
		}
		bottomSheetBehavior = BottomSheetBehavior.from(binding.detailBottomSheet)
		bottomSheetBehavior?.isGestureInsetBottomIgnored = true
		binding.detailBottomSheet.viewTreeObserver.addOnGlobalLayoutListener(bottomSheetDetailGlobalLayoutListener)
		bottomSheetBehavior?.isHideable = true
		bottomSheetBehavior?.isFitToContents = false
		bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
	}

	/**
	 * While loading, the progress overlay shows, the cards and map gestures are disabled, the
	 * sheet hides, and the search container is forced visible; on false it hides the container,
	 * but only if something is drawn.
	 */
	private fun isLoadingUi(isLoading: Boolean) {
		binding.progressBarFrameLayout.visibility =
			if (isLoading) View.VISIBLE else View.GONE
		binding.departureCardView.isEnabled = isLoading.not()
		binding.destinationCardView.isEnabled = isLoading.not()
		bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
		googleMap.uiSettings.setAllGesturesEnabled(!isLoading)
		toggleSearchContainer(isLoading)
	}

	/**
	 * With nothing drawn the container is always kept visible; otherwise it follows the argument,
	 * which by default flips the state, e.g. state true with markers drawn gives false.
	 */
	private fun toggleSearchContainer(isVisible: Boolean = isSearchContainerVisible.not()) {
		isSearchContainerVisible =
			if (markers.isEmpty() && polylines.isEmpty()) true
			else isVisible
		toggleAnimateSearchContainer(isSearchContainerVisible)
	}

	private fun toggleAnimateSearchContainer(isVisible: Boolean) {
		// Hiding starts only when the container's y position is 0.
		if (isVisible.not()) {
			if (binding.searchContainerLayout.y.toInt() != 0)
				return
		}
		// Slides the container up by its own height to hide it; when the animation ends, the map's
		// top padding equals the container height if shown, else 0.
		binding.searchContainerLayout
			.animate()
			.translationY(if (isVisible) 0f else -binding.searchContainerLayout.height.toFloat())
			.withEndAction {
				googleMap.setPadding(
					0,
					if (isVisible) binding.searchContainerLayout.height else 0,
					0,
					0
				)
			}
	}

	private fun setupBinding() {
		binding.lifecycleOwner = viewLifecycleOwner
		adapter = DirectionsAdapter()

		// Consecutive equal resources are dropped; statuses other than SUCCESS and ERROR do
		// nothing.
		viewModel.resource.distinctUntilChanged().observe(viewLifecycleOwner) { resource ->
			when (resource.status) {
				Status.SUCCESS -> {
					// A SUCCESS with null data does nothing, so the loading UI stays up.
					resource.data?.let { directionSteps ->
						isLoadingUi(false)
						fillMap(directionSteps)
						adapter.updateData(directionSteps)
						shouldOpenSheet = true
						binding.detailBottomSheet.isVisible = true
						// isLoadingUi(false) hid the sheet just above, so it is reopened here at
						// half height once the route is drawn.
						bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
					}
				}
				Status.ERROR -> {
					// On error the title built for the failed request is cleared, and the cards
					// and map take input again.
					isLoadingUi(false)
					binding.directionsTitleTextView.text = ""
					Toast
						.makeText(
							context,
							resource.message,
							Toast.LENGTH_LONG
						)
						.show()
				}
			}
		}

		// Each field shows its text only if that end was chosen.
		val departureValues = sharedViewModel.directionsFragmentDepartureValue
		if (departureValues != null) {
			binding.departureTextView.text = departureValues.first
		}

		val destinationValues = sharedViewModel.directionsFragmentDestinationValue
		if (destinationValues != null) {
			binding.destinationTextView.text = destinationValues.first
		}

		binding.apply {
			departureCardView.setOnClickListener {
				findNavController()
					.navigate(
						DirectionsFragmentDirections.actionGlobalAddressSearchFragment(
							Direction.DEPARTURE
						)
					)
			}
			destinationCardView.setOnClickListener {
				findNavController()
					.navigate(
						DirectionsFragmentDirections.actionGlobalAddressSearchFragment(
							Direction.DESTINATION
						)
					)
			}
			directionsRecyclerView.apply {
				layoutManager = LinearLayoutManager(requireContext())
				adapter = this@DirectionsFragment.adapter
			}
		}

		// Only user gestures collapse the sheet and hide the container; camera moves from zoomTo
		// or zoomToCenter do not, since they are not gestures.
		googleMap.setOnCameraMoveStartedListener { reason ->
			if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
				if (shouldOpenSheet) {
					bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
					toggleSearchContainer(false)
				}
			}
		}

		// Directions are requested only when both ends are set, and again each time the view is
		// created with both set.
		if (departureValues != null && destinationValues != null) {
			clearMap()
			viewModel.getDirections(departureValues.second, destinationValues.second)
			binding.directionsTitleTextView.text =
				resources.getString(
					R.string.directions_title,
					departureValues.first,
					destinationValues.first
				)
			isLoadingUi(true)
		}
	}

	/**
	 * Resets the camera to the initial coordinates, removes every drawn object and starts empty
	 * tracking lists.
	 */
	private fun clearMap() {
		googleMap.zoomTo(BuildConfig.INITIAL_LAT, BuildConfig.INITIAL_LONG)
		googleMap.clear()
		markers = mutableListOf()
		polylines = mutableListOf()
	}

	/**
	 * Returns after clearing, without zooming, if the view model has no departure or destination;
	 * TRANSFER steps draw nothing, walking steps draw dotted lines and bus steps draw a solid line
	 * plus a marker for each stop.
	 */
	private fun fillMap(directionSteps: List<DirectionStep>) {
		clearMap()
		val departure = viewModel.departure ?: return
		val destination = viewModel.destination ?: return
		val directionStepManager =
			DirectionStepManager(departure, destination, directionSteps)
		for (i in directionSteps.indices) {
			// The triple's first is the step; its second and third are the locations used for the
			// start and end markers.
			val steps = directionStepManager.nextStepFor(i)
			val step = steps.first
			when (step.type) {
				START -> drawMarker(step, steps.second)
				END -> drawMarker(step, steps.third)
				WALKING -> drawWalkingPolyLine(step)
				BUS -> {
					drawPolyLine(step)
					createStationCircles(step)
				}
				DirectionStep.Type.TRANSFER -> {
				}
			}

		}

		zoomToCenter()
	}

	private fun drawMarker(directionStep: DirectionStep, location: Location) {
		val icon =
			if (directionStep.type == START) {
				R.drawable.ic_marker_start
			} else {
				R.drawable.ic_marker_end
			}
		val markerOptions = MarkerOptions()
			.apply {
				position(LatLng(location.latitude, location.longitude))
				icon(icon.toBitmapDescriptor(requireContext()))
				// A high z-index keeps the start and end markers above the stop markers.
				zIndex(999f)
			}
		markers.add(googleMap.addMarker(markerOptions))
	}

	private fun drawWalkingPolyLine(directionStep: DirectionStep) {
		// A step without a walking route draws nothing.
		directionStep.walkingRoute?.let { route ->
			PolylineOptions().apply {
				addAll(route.map { LatLng(it.latitude, it.longitude) })
				color(Color.parseColor("#4285F4"))
				jointType(JointType.ROUND)
				width(18f)
				clickable(false)
				zIndex(-999f)
				geodesic(true)
				pattern(listOf(Dot(), Gap(10f)))
			}.also { polyLineOptions ->
				polylines.add(googleMap.addPolyline(polyLineOptions))
			}
		}
	}

	private fun drawPolyLine(directionStep: DirectionStep) {
		(directionStep.line?.route
			?: directionStep.stops?.map { it.location })?.let { route ->
			PolylineOptions().apply {
				addAll(route.map { LatLng(it.latitude, it.longitude) })
				// Falls back to black when the line has no color; Color.parseColor throws on a
				// string it cannot parse.
				color(Color.parseColor(directionStep.line?.color ?: "#000000"))
				jointType(JointType.ROUND)
				width(12f)
				clickable(false)
				zIndex(-999f)
			}.also { polyLineOptions ->
				polylines.add(googleMap.addPolyline(polyLineOptions))
			}
		}
	}

	private fun createStationCircles(directionStep: DirectionStep) {
		directionStep.stops?.forEach { stop ->
			val markerOptions = MarkerOptions()
				.apply {
					position(LatLng(stop.location.latitude, stop.location.longitude))
					// Each stop's icon is built from the stop and the line's color, or black.
					icon(stop.lineDetailMapMarker(requireContext(), directionStep.line?.color ?: "#000000"))
				}
			markers.add(googleMap.addMarker(markerOptions))
		}
	}

	/**
	 * Gathers every marker position and polyline point so the camera fits the whole route.
	 */
	private fun zoomToCenter() {
		val pointList = mutableListOf<LatLng>()
			.apply {
				addAll(markers.map { it.position })
			}
		polylines.forEach {
			pointList.addAll(it.points)
		}
		toggleSearchContainer(false)
		// Bottom padding of peekHeight keeps the fitted route above the collapsed sheet.
		googleMap.setPadding(0, 0, 0, peekHeight)
		googleMap.zoomToCenter(
			pointList,
			peekHeight
		)
	}

	override fun onResume() {
		super.onResume()
		// The sheet is hidden whenever nothing is drawn.
		binding.detailBottomSheet.isGone = markers.isEmpty() && polylines.isEmpty()
	}

	override fun onPause() {
		super.onPause()
		binding.apply {
			// Cancelling keeps the withEndAction padding update from running after the fragment is
			// paused.
			searchContainerLayout.animate().cancel()
			// Removes the listener added in setupBottomSheet.
			detailBottomSheet.viewTreeObserver?.removeOnGlobalLayoutListener(
				bottomSheetDetailGlobalLayoutListener
			)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		bottomSheetBehavior = null
	}

	/**
	 * Passed to the address search screen to say which end of the route is being chosen.
	 */
	enum class Direction { DEPARTURE, DESTINATION }
}
