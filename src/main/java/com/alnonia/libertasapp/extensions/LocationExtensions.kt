/*
 * Exposes a stored location's coordinates as a map LatLng, built fresh on each read.
 */
package com.alnonia.libertasapp.extensions

import com.alnonia.libertasapp.data.model.Location
import com.google.android.gms.maps.model.LatLng

var Location.latLng: LatLng
    get() {
        return LatLng(latitude, longitude)
    }
    private set(value) {}
