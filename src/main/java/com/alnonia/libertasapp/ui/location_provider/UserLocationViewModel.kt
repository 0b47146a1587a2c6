/*
 * Supplies the user's position as a LatLng through the base view model's resource, posting each
 * non-null coordinate wrapped in Resource.success. getUserLocation first checks the fine-location
 * permission against the application context. When the permission is granted, it asks the fused
 * location client for its last known location, and the success listener converts that location and
 * passes it to updateData. The permission check runs on every call, so it reflects a grant or
 * revoke made since the last request.
 */
package com.alnonia.libertasapp.ui.location_provider

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.alnonia.libertasapp.base.BaseViewModel
import com.alnonia.libertasapp.util.Resource
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class UserLocationViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val fusedLocationProviderClient: FusedLocationProviderClient
) : BaseViewModel<LatLng>() {

    private val locationRequest = LocationRequest.create().apply {
        interval = 10000
        fastestInterval = 5000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            locationResult ?: return

            for (location in locationResult.locations) {
                updateData(LatLng(location.latitude, location.longitude))
            }
        }
    }

    /**
     * The safe call drops null, so nothing is posted for it. A non-null location is wrapped as
     * Resource.success and posted to the base class's _resource.
     */
    private fun updateData(location: LatLng?) = location?.let {
        _resource.postValue(Resource.success(it))
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            null /* Looper */
        )
    }

    fun getUserLocation() {
        if (ContextCompat.checkSelfPermission(
                appContext, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Because updateData discards null, a denied permission leaves the current resource
            // value unchanged and returns without querying the client.
            updateData(null)
            return
        } else {
            // The lookup is asynchronous: the value arrives later in this listener, and a null
            // location (no cached fix) is skipped without posting anything.
            fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
                // Got last known location. In some rare situations this can be null.
                location ?: return@addOnSuccessListener
                updateData(LatLng(location.latitude, location.longitude))
            }
        }
    }
}
