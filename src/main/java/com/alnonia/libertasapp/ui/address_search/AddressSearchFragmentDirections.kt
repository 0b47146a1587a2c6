/*
 * Exposes the address search screen's outgoing navigation actions. Each action delegates to the
 * matching global action in MainNavigationFlowGraphDirections and returns its NavDirections
 * unchanged.
 */
package com.alnonia.libertasapp.ui.address_search

import androidx.navigation.NavDirections

import com.alnonia.libertasapp.MainNavigationFlowGraphDirections
import com.alnonia.libertasapp.ui.directions.DirectionsFragment

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class AddressSearchFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAddressSearchFragment(direction: DirectionsFragment.Direction = DirectionsFragment.Direction.DEPARTURE): NavDirections =
            MainNavigationFlowGraphDirections.actionGlobalAddressSearchFragment(direction)

        fun actionGlobalLineDetailFragment(groupId: Int): NavDirections =
            MainNavigationFlowGraphDirections.actionGlobalLineDetailFragment(groupId)

        fun actionGlobalDirectionsFragment(): NavDirections = MainNavigationFlowGraphDirections.actionGlobalDirectionsFragment()

        fun actionGlobalLocationPickerFragment(): NavDirections = MainNavigationFlowGraphDirections.actionGlobalLocationPickerFragment()
    }
}
