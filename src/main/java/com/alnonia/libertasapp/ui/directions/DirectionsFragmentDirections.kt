/*
 * Gives the directions screen the four global actions of the main navigation graph. Each function
 * forwards its argument to MainNavigationFlowGraphDirections and returns that NavDirections, and
 * the private constructor leaves the companion as the only entry point.
 */
package com.alnonia.libertasapp.ui.directions

import androidx.navigation.NavDirections
import com.alnonia.libertasapp.MainNavigationFlowGraphDirections

class DirectionsFragmentDirections private constructor() {
    companion object {
        /**
         * The search opens for departure unless another Direction is passed.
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
