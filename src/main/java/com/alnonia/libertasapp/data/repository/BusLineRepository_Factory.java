/*
 * Supplies BusLineRepository objects for Dagger: get() takes a Webservice from the held provider
 * and builds the repository through newInstance.
 */
package com.alnonia.libertasapp.data.repository;

import com.alnonia.libertasapp.data.remote.Webservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusLineRepository_Factory implements Factory<BusLineRepository> {
  private final Provider<Webservice> webserviceProvider;

  public BusLineRepository_Factory(Provider<Webservice> webserviceProvider) {
    this.webserviceProvider = webserviceProvider;
  }

  @Override
  public BusLineRepository get() {
    return newInstance(webserviceProvider.get());
  }

  public static BusLineRepository_Factory create(Provider<Webservice> webserviceProvider) {
    return new BusLineRepository_Factory(webserviceProvider);
  }

  /**
   * Static, so a caller that already holds a Webservice can build a repository without going
   * through a provider.
   */
  public static BusLineRepository newInstance(Webservice webservice) {
    return new BusLineRepository(webservice);
  }
}
