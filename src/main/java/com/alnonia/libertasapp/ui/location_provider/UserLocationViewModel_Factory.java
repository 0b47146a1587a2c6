/*
 * Builds UserLocationViewModel instances from two providers: a Context and a
 * FusedLocationProviderClient from Google Play services location. Both providers are kept from
 * construction. Each get call takes one value from each and passes them, in that order, to the
 * constructor through newInstance. The static create method builds the factory itself from the
 * same pair of providers.
 */
package com.alnonia.libertasapp.ui.location_provider;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocationViewModel_Factory implements Factory<UserLocationViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public UserLocationViewModel_Factory(Provider<Context> appContextProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.appContextProvider = appContextProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public UserLocationViewModel get() {
    // Queries both providers on every call, so one new view model is made per get call.
    return newInstance(appContextProvider.get(), fusedLocationProviderClientProvider.get());
  }

  public static UserLocationViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new UserLocationViewModel_Factory(appContextProvider, fusedLocationProviderClientProvider);
  }

  /**
   * Must match the constructor's parameters. The Context comes first and the location client
   * second.
   */
  public static UserLocationViewModel newInstance(Context appContext,
      FusedLocationProviderClient fusedLocationProviderClient) {
    return new UserLocationViewModel(appContext, fusedLocationProviderClient);
  }
}
