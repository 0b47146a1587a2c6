/*
 * Exposes the main navigation graph's global actions from the settings screen. Each method
 * forwards its arguments to MainNavigationFlowGraphDirections and returns the resulting
 * NavDirections unchanged.
 */
package com.alnonia.libertasapp.ui.settings

import androidx.navigation.NavDirections
import com.alnonia.libertasapp.MainNavigationFlowGraphDirections
import com.alnonia.libertasapp.ui.directions.DirectionsFragment.Direction

/**
 * The private constructor blocks instances, so the companion methods are the only way to use this
 * class.
 */
class SettingsFragmentDirections private constructor() {
    companion object {
        /**
         * Without an argument, the address search opens for Direction.DEPARTURE.
         */
        fun actionGlobalAddressSearchFragment(direction: Direction = Direction.DEPARTURE): NavDirections =
            MainNavigationFlowGraphDirections.actionGlobalAddressSearchFragment(direction)

        fun actionGlobalLineDetailFragment(groupId: Int): NavDirections =
            MainNavigationFlowGraphDirections.actionGlobalLineDetailFragment(groupId)

        fun actionGlobalDirectionsFragment(): NavDirections =
            MainNavigationFlowGraphDirections.actionGlobalDirectionsFragment()

        fun actionGlobalLocationPickerFragment(): NavDirections =
            MainNavigationFlowGraphDirections.actionGlobalLocationPickerFragment()
    }
}
