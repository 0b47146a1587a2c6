/*
 * Backs the address search screen. searchFor runs a Places autocomplete query and reports loading,
 * success or error through the inherited _resource. getPlace turns a chosen prediction id into a
 * name and coordinates in place. fetchUserLocation fills userLocation, which searchFor reads as
 * the query origin, so calling it first lets later searches start from the device position instead
 * of the BuildConfig start point. Results are posted from listener callbacks and reach observers
 * asynchronously.
 */
package com.alnonia.libertasapp.ui.address_search

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.alnonia.libertasapp.BuildConfig
import com.alnonia.libertasapp.base.BaseViewModel
import com.alnonia.libertasapp.data.model.Location
import com.alnonia.libertasapp.util.Resource
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class AddressSearchViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val placesClient: PlacesClient
) : BaseViewModel<List<AutocompletePrediction>>() {

    var place = MutableLiveData<Pair<String, Location>?>(null)

    val userLocation = MutableLiveData<LatLng?>(null)

    @SuppressLint("MissingPermission")
    fun fetchUserLocation() {
        // Without fine location permission, userLocation is cleared, so later searches fall back
        // to the BuildConfig origin.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            userLocation.postValue(null)
            return
        }
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location: android.location.Location? ->
            if (location == null) {
                // When no last location is cached, userLocation keeps its previous value.
                return@addOnSuccessListener
            }
            userLocation.postValue(LatLng(location.latitude, location.longitude))
        }
    }

    fun searchFor(query: String) {
        // A new token per call means each query starts its own autocomplete session.
        val token = AutocompleteSessionToken.newInstance()
        // Predictions are restricted to this fixed rectangle, given as the southwest corner first
        // and the northeast corner second.
        val bounds = RectangularBounds.newInstance(LatLng(42.559656, 17.930380), LatLng(42.748525, 18.240983))
        val request = FindAutocompletePredictionsRequest.builder()

            // Call either setLocationBias() OR setLocationRestriction().
            .setLocationRestriction(bounds)
            .setOrigin(userLocation.value ?: LatLng(BuildConfig.INITIAL_LAT, BuildConfig.INITIAL_LONG))
            .setCountries("HR")
            .setSessionToken(token)
            .setQuery(query)
            .build()

        // Loading is posted before the request is sent, so observers can show progress while it
        // runs.
        _resource.postValue(Resource.loading())

        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener {
                _resource.postValue(Resource.success(it.autocompletePredictions))
            }.addOnFailureListener {
                // A failure without a message gets a generic error text.
                _resource.postValue(Resource.error(it.message ?: "Something went wrong."))
            }
    }

    fun getPlace(placeId: String) {
        val request = FetchPlaceRequest.newInstance(placeId, listOf(Place.Field.NAME, Place.Field.LAT_LNG))

        placesClient.fetchPlace(request)
            .addOnSuccessListener {
                val latLng = it.place.latLng

                if (latLng != null) {
                    // A result without coordinates leaves place unchanged, and a missing name
                    // becomes an empty string.
                    place.postValue(Pair(it.place.name ?: "", Location(latLng.latitude, latLng.longitude)))
                }
            }
    }

}
