/*
 * Supplies BusPositionRepository objects for Dagger: get() draws a Webservice from the provider
 * captured at construction and passes it to newInstance, which calls the repository constructor.
 */
package com.alnonia.libertasapp.data.repository;

import com.alnonia.libertasapp.data.remote.Webservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusPositionRepository_Factory implements Factory<BusPositionRepository> {
  private final Provider<Webservice> webserviceProvider;

  public BusPositionRepository_Factory(Provider<Webservice> webserviceProvider) {
    this.webserviceProvider = webserviceProvider;
  }

  @Override
  public BusPositionRepository get() {
    return newInstance(webserviceProvider.get());
  }

  /**
   * Only wraps the provider; the provider is not read until get() runs.
   */
  public static BusPositionRepository_Factory create(Provider<Webservice> webserviceProvider) {
    return new BusPositionRepository_Factory(webserviceProvider);
  }

  public static BusPositionRepository newInstance(Webservice webservice) {
    return new BusPositionRepository(webservice);
  }
}
