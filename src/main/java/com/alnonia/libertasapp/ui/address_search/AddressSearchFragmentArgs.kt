/*
 * Converts the address search screen's one navigation argument, a Direction, between a Bundle and
 * a typed object. toBundle writes it under the "direction" key and fromBundle reads that same key
 * back, so the two must keep the key in step. When the key is absent, DEPARTURE is used.
 */
package com.alnonia.libertasapp.ui.address_search

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.alnonia.libertasapp.ui.directions.DirectionsFragment.Direction

import java.io.Serializable

data class AddressSearchFragmentArgs(
    val direction: Direction = Direction.DEPARTURE
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Direction type is checked at runtime. If it is neither Parcelable nor Serializable,
        // nothing is written, and fromBundle then falls back to DEPARTURE.
        if (Parcelable::class.java.isAssignableFrom(Direction::class.java)) {
            result.putParcelable("direction", this.direction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Direction::class.java)) {
            result.putSerializable("direction", this.direction as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressSearchFragmentArgs {
            // The app's class loader is set so that a parcelled Direction can be unmarshalled.
            bundle.classLoader = AddressSearchFragmentArgs::class.java.classLoader
            val direction : Direction?
            if (bundle.containsKey("direction")) {
                if (!Parcelable::class.java.isAssignableFrom(Direction::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Direction::class.java)) {
                    throw UnsupportedOperationException(Direction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null is rejected rather than replaced by the
                // default.
                direction = bundle["direction"] as Direction?
                if (direction == null) {
                    throw IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.")
                }
            } else {
                direction = Direction.DEPARTURE;
            }
            return AddressSearchFragmentArgs(direction)
        }
    }
}
