/*
 * Gives navigation from the location picker to four global destinations. Each call is handed to
 * the matching MainNavigationFlowGraphDirections factory, and the private constructor leaves only
 * the companion functions.
 */
package com.alnonia.libertasapp.ui.location_picker

import androidx.navigation.NavDirections
import com.alnonia.libertasapp.MainNavigationFlowGraphDirections
import com.alnonia.libertasapp.ui.directions.DirectionsFragment

class LocationPickerFragmentDirections private constructor() {
  companion object {
    /**
     * With no argument, the address search opens for the departure direction.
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
