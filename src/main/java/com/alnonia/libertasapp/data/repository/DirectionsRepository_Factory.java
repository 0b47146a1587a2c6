/*
 * Supplies DirectionsRepository objects for Dagger: get() takes a Webservice from the provider
 * given to the constructor or to create() and hands it to newInstance.
 */
package com.alnonia.libertasapp.data.repository;

import com.alnonia.libertasapp.data.remote.Webservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectionsRepository_Factory implements Factory<DirectionsRepository> {
  private final Provider<Webservice> webserviceProvider;

  public DirectionsRepository_Factory(Provider<Webservice> webserviceProvider) {
    this.webserviceProvider = webserviceProvider;
  }

  @Override
  public DirectionsRepository get() {
    return newInstance(webserviceProvider.get());
  }

  public static DirectionsRepository_Factory create(Provider<Webservice> webserviceProvider) {
    return new DirectionsRepository_Factory(webserviceProvider);
  }

  /**
   * Builds the repository straight from a Webservice and skips the provider.
   */
  public static DirectionsRepository newInstance(Webservice webservice) {
    return new DirectionsRepository(webservice);
  }
}
