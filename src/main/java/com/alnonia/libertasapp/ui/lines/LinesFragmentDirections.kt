/*
 * Exposes the navigation graph's global actions under the lines screen's name. Each function only
 * forwards its arguments to MainNavigationFlowGraphDirections and returns that NavDirections.
 */
package com.alnonia.libertasapp.ui.lines

import androidx.navigation.NavDirections
import com.alnonia.libertasapp.MainNavigationFlowGraphDirections
import com.alnonia.libertasapp.ui.directions.DirectionsFragment

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class LinesFragmentDirections private constructor() {
  companion object {
    /**
     * Leaving out the direction opens the address search as a departure.
     */
    fun actionGlobalAddressSearchFragment(direction: DirectionsFragment.Direction = DirectionsFragment.Direction.DEPARTURE):
        NavDirections = MainNavigationFlowGraphDirections.actionGlobalAddressSearchFragment(direction)

    fun actionGlobalLineDetailFragment(groupId: Int): NavDirections =
        MainNavigationFlowGraphDirections.actionGlobalLineDetailFragment(groupId)

    fun actionGlobalDirectionsFragment(): NavDirections =
        MainNavigationFlowGraphDirections.actionGlobalDirectionsFragment()

    fun actionGlobalLocationPickerFragment(): NavDirections =
        MainNavigationFlowGraphDirections.actionGlobalLocationPickerFragment()
  }
}
