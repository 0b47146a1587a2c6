/*
 * Turns a Retrofit instance into the Webservice API object for injection: get() fetches Retrofit
 * from its provider and passes it to provideWebService, which calls the NetworkModule singleton
 * and null-checks the result.
 */
package com.alnonia.libertasapp.di;

import com.alnonia.libertasapp.data.remote.Webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideWebServiceFactory implements Factory<Webservice> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideWebServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Webservice get() {
    return provideWebService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideWebServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideWebServiceFactory(retrofitProvider);
  }

  public static Webservice provideWebService(Retrofit retrofit) {
    // Throws rather than returning null if NetworkModule yields no Webservice.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideWebService(retrofit));
  }
}
