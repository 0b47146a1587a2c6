/*
 * Exposes the main flow graph's global navigation actions under the stations screen's name. Each
 * call forwards its arguments to MainNavigationFlowGraphDirections.
 */
package com.alnonia.libertasapp.ui.stations

import androidx.navigation.NavDirections
import com.alnonia.libertasapp.MainNavigationFlowGraphDirections
import com.alnonia.libertasapp.ui.directions.DirectionsFragment

/**
 * Only the companion object is used, and the private constructor prevents instances.
 */
class StationsFragmentDirections private constructor() {
  companion object {
    /**
     * When called with no argument, the address search opens for the departure direction.
     */
    fun actionGlobalAddressSearchFragment(
      direction: DirectionsFragment.Direction = DirectionsFragment.Direction.DEPARTURE
    ): NavDirections = MainNavigationFlowGraphDirections.actionGlobalAddressSearchFragment(
        direction)

    fun actionGlobalLineDetailFragment(groupId: Int): NavDirections =
        MainNavigationFlowGraphDirections.actionGlobalLineDetailFragment(groupId)

    fun actionGlobalDirectionsFragment(): NavDirections =
        MainNavigationFlowGraphDirections.actionGlobalDirectionsFragment()

    fun actionGlobalLocationPickerFragment(): NavDirections =
        MainNavigationFlowGraphDirections.actionGlobalLocationPickerFragment()
  }
}
