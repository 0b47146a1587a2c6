/*
 * Supplies BusStationRepository objects for Dagger: each get() reads a Webservice from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.alnonia.libertasapp.data.repository;

import com.alnonia.libertasapp.data.remote.Webservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusStationRepository_Factory implements Factory<BusStationRepository> {
  private final Provider<Webservice> webserviceProvider;

  public BusStationRepository_Factory(Provider<Webservice> webserviceProvider) {
    this.webserviceProvider = webserviceProvider;
  }

  @Override
  public BusStationRepository get() {
    // Builds a new repository on each call, because this factory keeps no instance of its own.
    return newInstance(webserviceProvider.get());
  }

  public static BusStationRepository_Factory create(Provider<Webservice> webserviceProvider) {
    return new BusStationRepository_Factory(webserviceProvider);
  }

  public static BusStationRepository newInstance(Webservice webservice) {
    return new BusStationRepository(webservice);
  }
}
