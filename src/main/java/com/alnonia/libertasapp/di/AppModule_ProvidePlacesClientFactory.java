/*
 * Supplies a PlacesClient to the dependency graph: get() pulls a Context from the injected
 * provider and hands it to the static providePlacesClient, which delegates to the AppModule
 * singleton and null-checks the result.
 */
package com.alnonia.libertasapp.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePlacesClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    return providePlacesClient(contextProvider.get());
  }

  public static AppModule_ProvidePlacesClientFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidePlacesClientFactory(contextProvider);
  }

  public static PlacesClient providePlacesClient(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so this path never hands
    // a null client to consumers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlacesClient(context));
  }
}
