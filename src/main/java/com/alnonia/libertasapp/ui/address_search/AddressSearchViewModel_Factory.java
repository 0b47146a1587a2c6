/*
 * Creates AddressSearchViewModel instances from three dependencies: an application Context, a
 * FusedLocationProviderClient and a PlacesClient. create() wraps the three providers in a factory,
 * and get() resolves each provider in declaration order. It then passes the values to newInstance,
 * which calls the view model constructor directly. The argument order in newInstance must match
 * the constructor's parameter order.
 */
package com.alnonia.libertasapp.ui.address_search;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressSearchViewModel_Factory implements Factory<AddressSearchViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  private final Provider<PlacesClient> placesClientProvider;

  public AddressSearchViewModel_Factory(Provider<Context> appContextProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<PlacesClient> placesClientProvider) {
    this.appContextProvider = appContextProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.placesClientProvider = placesClientProvider;
  }

  @Override
  public AddressSearchViewModel get() {
    // A fresh view model is built on each get() call, and nothing is cached here.
    return newInstance(appContextProvider.get(), fusedLocationProviderClientProvider.get(), placesClientProvider.get());
  }

  public static AddressSearchViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<PlacesClient> placesClientProvider) {
    return new AddressSearchViewModel_Factory(appContextProvider, fusedLocationProviderClientProvider, placesClientProvider);
  }

  /**
   * Static, so callers that already hold the three values can build the view model without any
   * providers.
   */
  public static AddressSearchViewModel newInstance(Context appContext,
      FusedLocationProviderClient fusedLocationProviderClient, PlacesClient placesClient) {
    return new AddressSearchViewModel(appContext, fusedLocationProviderClient, placesClient);
  }
}
