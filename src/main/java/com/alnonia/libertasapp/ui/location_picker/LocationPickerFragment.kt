/*
 * Shows a map that starts at the build's initial coordinates and lets the user pan it to choose a
 * point. When the map is ready it is styled, and only then are the location observer, the location
 * button and the confirm button set up, since each of them reads googleMap. The location button
 * asks UserLocationViewModel for the device position. Loading or success results that carry a
 * position move the camera there, and errors appear as a long toast. The graph-scoped
 * SharedViewModel carries the confirmed point back.
 */
package com.alnonia.libertasapp.ui.location_picker

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.alnonia.libertasapp.BuildConfig
import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.base.viewBinding
import com.alnonia.libertasapp.data.model.Location
import com.alnonia.libertasapp.databinding.FragmentLocationPickerBinding
import com.alnonia.libertasapp.extensions.loadMapStyle
import com.alnonia.libertasapp.extensions.zoomTo
import com.alnonia.libertasapp.ui.SharedViewModel
import com.alnonia.libertasapp.ui.location_provider.UserLocationViewModel
import com.alnonia.libertasapp.util.Status
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The map centre, under the fixed pin, is the picked point. Confirming stores it in SharedViewModel
 * for the address search screen and goes back there.
 */
@AndroidEntryPoint
class LocationPickerFragment : Hilt_LocationPickerFragment(R.layout.fragment_location_picker) {

    /**
     * Scoped to the main navigation graph, so the screen this fragment pops back to reads the same
     * instance and sees the stored location.
     */
    private val sharedViewModel: SharedViewModel by navGraphViewModels(R.id.main_navigation_flow_graph)
    private val userLocationViewModel: UserLocationViewModel by viewModels()
    private val binding: FragmentLocationPickerBinding by viewBinding(FragmentLocationPickerBinding::bind)
    /**
     * Assigned only inside the getMapAsync callback, and reading it before that throws, which is
     * why setupBinding is called only from that callback.
     */
    private lateinit var googleMap: GoogleMap

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the nullable cast, a layout without this map fragment gives a screen with no map
        // and no wired buttons instead of a crash.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync { googleMap ->
            this.googleMap = googleMap
            // The toolbar and the built-in my-location button are turned off; the floating button
            // in this layout asks for the position through the view model instead.
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            googleMap.loadMapStyle(context, R.raw.map_style)
            // The camera starts at coordinates fixed in the build, before any device position is
            // known.
            googleMap.zoomTo(BuildConfig.INITIAL_LAT, BuildConfig.INITIAL_LONG)
            // The buttons use googleMap, so they are wired only once the map is ready.
            setupBinding()
        }
    }

    private fun setupBinding() {
        // Ties data-binding updates to the view's lifecycle, so bound values stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        userLocationViewModel.resource.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // A loading result may already carry a position, so the camera moves for it too; a
                // result with null data leaves the camera where it is.
                Status.SUCCESS, Status.LOADING -> resource.data?.let { latLng ->
                    googleMap.zoomTo(latLng.latitude, latLng.longitude)
                }
                // An error leaves the camera where it is and shows the view model's message.
                Status.ERROR -> Toast.makeText(context, resource.message, Toast.LENGTH_LONG).show()
            }
        }

        binding.userLocationFab.setOnClickListener {
            userLocationViewModel.getUserLocation()
        }

        binding.confirmButton.setOnClickListener {
            // cameraPosition.target is the centre of the visible map, the point under the pin, as
            // latitude and longitude in degrees.
            val center = googleMap.cameraPosition.target
            sharedViewModel.directionsFragmentLocationPickerLocation = Location(center.latitude, center.longitude)
            // Popping back, instead of navigating forward, resumes the earlier screen with its
            // state, and that screen then reads the stored location.
            findNavController().popBackStack()
        }
    }
}
