/*
 * Builds NavDirections for four global navigation actions. Two of them carry arguments in private
 * data classes that pack a Bundle only when asked. The other two use ActionOnlyNavDirections,
 * which carries no arguments. Callers reach these only through the companion factories, because
 * the outer constructor and the data classes are private.
 */
package com.alnonia.libertasapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alnonia.libertasapp.ui.directions.DirectionsFragment.Direction
import com.alnonia.libertasapp.ui.directions.DirectionsFragment.Direction.DEPARTURE
import java.io.Serializable

public class MainNavigationFlowGraphDirections private constructor() {
  private data class ActionGlobalAddressSearchFragment(
    public val direction: Direction = DEPARTURE,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_addressSearchFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Direction is checked for Parcelable first, then for Serializable. If it is neither, the
        // Bundle stays empty and no direction argument is sent.
        if (Parcelable::class.java.isAssignableFrom(Direction::class.java)) {
          result.putParcelable("direction", this.direction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Direction::class.java)) {
          result.putSerializable("direction", this.direction as Serializable)
        }
        return result
      }
  }

  private data class ActionGlobalLineDetailFragment(
    public val groupId: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_lineDetailFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("groupId", this.groupId)
        return result
      }
  }

  public companion object {
    /**
     * With no argument, address search opens with DEPARTURE as its direction.
     */
    public fun actionGlobalAddressSearchFragment(direction: Direction = DEPARTURE): NavDirections =
        ActionGlobalAddressSearchFragment(direction)

    public fun actionGlobalLineDetailFragment(groupId: Int): NavDirections =
        ActionGlobalLineDetailFragment(groupId)

    public fun actionGlobalDirectionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_directionsFragment)

    public fun actionGlobalLocationPickerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_locationPickerFragment)
  }
}
