/*
 * Lets Dagger build a FusedLocationProviderClient: get() pulls a Context from the injected
 * provider on each call and passes it to the static method, which asks AppModule.INSTANCE for a
 * new client, so nothing is cached here.
 */
package com.alnonia.libertasapp.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FusedLocationProviderClient by fetching a Context from its provider on every get() and
 * delegating to AppModule.INSTANCE.
 */
public final class AppModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFusedLocationProviderClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(contextProvider.get());
  }

  public static AppModule_ProvideFusedLocationProviderClientFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideFusedLocationProviderClientFactory(contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(Context context) {
    // checkNotNullFromProvides throws a NullPointerException on a null result rather than handing
    // null on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFusedLocationProviderClient(context));
  }
}
