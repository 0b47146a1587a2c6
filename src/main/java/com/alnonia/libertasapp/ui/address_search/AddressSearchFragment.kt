/*
 * Links the search screen's views to AddressSearchViewModel. Typed text goes to searchFor(), and
 * the results fill PlaceAdapter. A tapped prediction, the user's location, or a point returned
 * from the picker all end in select(). select() writes the label and Location pair into the
 * SharedViewModel slot chosen by args.direction, then pops back, so other destinations of the
 * graph can read the choice. The picker hand-off field in SharedViewModel is cleared by this
 * fragment once it has been read.
 */
package com.alnonia.libertasapp.ui.address_search

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.base.viewBinding
import com.alnonia.libertasapp.data.model.Location
import com.alnonia.libertasapp.databinding.FragmentAddressSearchBinding
import com.alnonia.libertasapp.extensions.hideKeyboard
import com.alnonia.libertasapp.ui.SharedViewModel
import com.alnonia.libertasapp.ui.directions.DirectionsFragment.Direction
import com.alnonia.libertasapp.util.AutoClear
import com.alnonia.libertasapp.util.Status
import dagger.hilt.android.AndroidEntryPoint

/**
 * Chooses the departure or destination (args.direction) of the directions screen: a Places
 * prediction, the user's location or a point picked on the map. The choice goes to SharedViewModel
 * and the screen closes.
 */
@AndroidEntryPoint
class AddressSearchFragment : Hilt_AddressSearchFragment(R.layout.fragment_address_search) {

    /**
     * Scoped to this fragment, so results and lookups held here live only as long as this screen.
     */
    private val viewModel: AddressSearchViewModel by viewModels()
    /**
     * Scoped to the main navigation graph, so values written here outlive this fragment and stay
     * readable by the graph's other destinations.
     */
    private val sharedViewModel: SharedViewModel by navGraphViewModels(R.id.main_navigation_flow_graph)
    private val binding: FragmentAddressSearchBinding by viewBinding(FragmentAddressSearchBinding::bind)
    private val args by navArgs<AddressSearchFragmentArgs>()
    /**
     * Reassigned on each onViewCreated, before the list view and the resource observer read it.
     */
    private var adapter: PlaceAdapter by AutoClear()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back from the location picker with a point: that point is the choice.
        sharedViewModel.directionsFragmentLocationPickerLocation?.let { location ->
            sharedViewModel.directionsFragmentLocationPickerLocation = null
            // The field is cleared before select() so the same point is not handled again when
            // this view is next created. Returning skips wiring the views and observers, since
            // select() has already popped this screen.
            select(Pair(getString(R.string.location_on_map), location))
            return
        }

        // Binds the layout's expressions to the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        adapter = PlaceAdapter()
        // A tap requests the place by its id; the answer arrives later through viewModel.place,
        // observed below.
        adapter.onItemClick = { prediction -> viewModel.getPlace(prediction.placeId) }

        with(binding.placesRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@AddressSearchFragment.adapter
        }

        // Each change sends the whole current text, not just the characters added.
        binding.searchEditText.doAfterTextChanged { text ->
            viewModel.searchFor(text.toString())
        }

        binding.myLocationTextView.setOnClickListener {
            viewModel.fetchUserLocation()
        }

        binding.pickOnMapTextView.setOnClickListener {
            // On return this view is created again, and the check at the top of onViewCreated
            // handles any point stored in SharedViewModel.
            findNavController().navigate(AddressSearchFragmentDirections.actionGlobalLocationPickerFragment())
        }

        viewModel.resource.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // A success with null data leaves the list unchanged.
                Status.SUCCESS -> resource.data?.let { adapter.addData(it) }
                Status.ERROR -> Toast.makeText(context, resource.message, Toast.LENGTH_LONG).show()
                Status.LOADING -> Unit
            }
        }

        // Null values are ignored; a non-null label and Location pair closes the screen through
        // select().
        viewModel.place.observe(viewLifecycleOwner) { place ->
            place?.let { select(it) }
        }

        // The coordinates are copied into the app's Location type under the my_location label.
        viewModel.userLocation.observe(viewLifecycleOwner) { latLng ->
            latLng?.let { select(Pair(getString(R.string.my_location), Location(it.latitude, it.longitude))) }
        }
    }

    private fun select(value: Pair<String, Location>) {
        // Writes only the slot this screen was opened for; the other slot keeps its value.
        when (args.direction) {
            Direction.DEPARTURE -> sharedViewModel.directionsFragmentDepartureValue = value
            Direction.DESTINATION -> sharedViewModel.directionsFragmentDestinationValue = value
        }
        // The keyboard is hidden before popping so it does not stay open over the previous screen.
        hideKeyboard()
        findNavController().popBackStack()
    }
}
