/*
 * Builds the popup shown over a bus marker on a Google Map. The marker's snippet holds a
 * BusPosition as JSON, which render parses and paints into one view inflated when the renderer is
 * created. Both adapter methods fill that same binding and return its root, so every marker reuses
 * and overwrites one view.
 */
package com.alnonia.libertasapp.ui.bus_live_location

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alnonia.libertasapp.data.model.BusPosition
import com.alnonia.libertasapp.databinding.MapLiveBusPopupBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson

class BusGoogleMapInfoWindowRenderer(activity: FragmentActivity) : GoogleMap.InfoWindowAdapter {
    private val binding = MapLiveBusPopupBinding.inflate(activity.layoutInflater)

    private fun render(marker: Marker) {
        val busPosition = Gson().fromJson(marker.snippet, BusPosition::class.java)

        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // for one it can't parse.
        val color = Color.parseColor(busPosition.line.color)
        binding.apply {
            busNumberCardView.setCardBackgroundColor(color)
            coverBackgroundView.setBackgroundColor(color)
            busNumberTextView.text = busPosition.line.number
            busNameTextView.text = busPosition.line.capitalizedName
        }
    }

    /**
     * The map calls getInfoWindow first, and a non-null result replaces the whole window, so
     * getInfoContents is then skipped.
     */
    override fun getInfoWindow(marker: Marker): View {
        render(marker)
        return binding.root
    }

    override fun getInfoContents(marker: Marker): View {
        render(marker)
        return binding.root
    }
}
