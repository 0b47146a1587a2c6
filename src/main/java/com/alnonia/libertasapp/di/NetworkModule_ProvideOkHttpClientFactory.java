/*
 * Builds an OkHttpClient for injection from a LocalStorage instance: get() resolves LocalStorage
 * through its provider, then the static provideOkHttpClient delegates to the NetworkModule
 * singleton and null-checks the client.
 */
package com.alnonia.libertasapp.di;

import com.alnonia.libertasapp.data.local.LocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<LocalStorage> localStorageProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public OkHttpClient get() {
    // The module method runs again on every get(); this class caches nothing.
    return provideOkHttpClient(localStorageProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<LocalStorage> localStorageProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(localStorageProvider);
  }

  public static OkHttpClient provideOkHttpClient(LocalStorage localStorage) {
    // A null from the module fails here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(localStorage));
  }
}
