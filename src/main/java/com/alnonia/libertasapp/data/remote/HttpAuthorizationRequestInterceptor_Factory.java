/*
 * Supplies HttpAuthorizationRequestInterceptor objects through Dagger's Factory interface: get()
 * pulls a LocalStorage from the stored provider and hands it to newInstance, which calls the
 * constructor.
 */
package com.alnonia.libertasapp.data.remote;

import com.alnonia.libertasapp.data.local.LocalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpAuthorizationRequestInterceptor_Factory implements Factory<HttpAuthorizationRequestInterceptor> {
  private final Provider<LocalStorage> localStorageProvider;

  public HttpAuthorizationRequestInterceptor_Factory(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public HttpAuthorizationRequestInterceptor get() {
    // The provider is asked on every call, so each call builds a new interceptor; whether those
    // interceptors share one LocalStorage depends on the provider.
    return newInstance(localStorageProvider.get());
  }

  public static HttpAuthorizationRequestInterceptor_Factory create(
      Provider<LocalStorage> localStorageProvider) {
    return new HttpAuthorizationRequestInterceptor_Factory(localStorageProvider);
  }

  public static HttpAuthorizationRequestInterceptor newInstance(LocalStorage localStorage) {
    return new HttpAuthorizationRequestInterceptor(localStorage);
  }
}
