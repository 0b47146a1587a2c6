/*
 * Hilt module in the singleton component that gives the app one Places client and one fused
 * location client, both built from the application context. Hilt calls each provider once and
 * reuses the result for every injection.
 */
package com.alnonia.libertasapp.di

import android.content.Context
import com.alnonia.libertasapp.BuildConfig
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * As a Kotlin object, its provider methods are reached through the single INSTANCE.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Places needs initializing with a key before a client can be created.
     */
    @Provides
    @Singleton
    fun providePlacesClient(@ApplicationContext context: Context): PlacesClient {
        Places.initialize(context, BuildConfig.API_KEY)
        // Places.initialize above has already run on this path, so createClient can build the
        // client with that key.
        return Places.createClient(context)
    }

    /**
     * Backed by the application context rather than an activity, so the client can outlive any one
     * screen.
     */
    @Provides
    @Singleton
    fun provideFusedLocationProviderClient(@ApplicationContext context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
}
