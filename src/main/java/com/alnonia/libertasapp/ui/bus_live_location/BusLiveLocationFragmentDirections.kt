/*
 * Gives this screen the four global actions of the main navigation graph. Each function passes its
 * argument to MainNavigationFlowGraphDirections and returns the NavDirections it gets back, and
 * the private constructor leaves the companion as the only entry point.
 */
package com.alnonia.libertasapp.ui.bus_live_location

import androidx.navigation.NavDirections
import com.alnonia.libertasapp.MainNavigationFlowGraphDirections
import com.alnonia.libertasapp.ui.directions.DirectionsFragment

class BusLiveLocationFragmentDirections private constructor() {
    companion object {
        /**
         * The search opens for the departure field unless another Direction is given.
         */
        fun actionGlobalAddressSearchFragment(direction: DirectionsFragment.Direction = DirectionsFragment.Direction.DEPARTURE): NavDirections =
            MainNavigationFlowGraphDirections.actionGlobalAddressSearchFragment(direction)

        fun actionGlobalLineDetailFragment(groupId: Int): NavDirections =
            MainNavigationFlowGraphDirections.actionGlobalLineDetailFragment(groupId)

        fun actionGlobalDirectionsFragment(): NavDirections =
            MainNavigationFlowGraphDirections.actionGlobalDirectionsFragment()

        fun actionGlobalLocationPickerFragment(): NavDirections =
            MainNavigationFlowGraphDirections.actionGlobalLocationPickerFragment()
    }
}
