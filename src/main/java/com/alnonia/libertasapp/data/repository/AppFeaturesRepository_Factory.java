/*
 * Supplies AppFeaturesRepository objects through Dagger's Factory interface: create() wraps a
 * Webservice provider, and each get() fetches a Webservice from it and passes it to newInstance,
 * which calls the constructor.
 */
package com.alnonia.libertasapp.data.repository;

import com.alnonia.libertasapp.data.remote.Webservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppFeaturesRepository_Factory implements Factory<AppFeaturesRepository> {
  private final Provider<Webservice> webserviceProvider;

  public AppFeaturesRepository_Factory(Provider<Webservice> webserviceProvider) {
    this.webserviceProvider = webserviceProvider;
  }

  @Override
  public AppFeaturesRepository get() {
    // This factory keeps no instance of its own, so every call constructs a fresh repository.
    return newInstance(webserviceProvider.get());
  }

  public static AppFeaturesRepository_Factory create(Provider<Webservice> webserviceProvider) {
    return new AppFeaturesRepository_Factory(webserviceProvider);
  }

  public static AppFeaturesRepository newInstance(Webservice webservice) {
    return new AppFeaturesRepository(webservice);
  }
}
