/*
 * Builds StationDetailViewModel instances by asking the stored BusStationRepository provider for a
 * repository on each get() call and handing it to the constructor. create() wraps a provider in a
 * new factory, and newInstance() builds the view model straight from a repository the caller
 * already resolved, with no provider involved.
 */
package com.alnonia.libertasapp.ui.stations.detail;

import com.alnonia.libertasapp.data.repository.BusStationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationDetailViewModel_Factory implements Factory<StationDetailViewModel> {
  private final Provider<BusStationRepository> stationRepositoryProvider;

  public StationDetailViewModel_Factory(
      Provider<BusStationRepository> stationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public StationDetailViewModel get() {
    return newInstance(stationRepositoryProvider.get());
  }

  public static StationDetailViewModel_Factory create(
      Provider<BusStationRepository> stationRepositoryProvider) {
    return new StationDetailViewModel_Factory(stationRepositoryProvider);
  }

  public static StationDetailViewModel newInstance(BusStationRepository stationRepository) {
    return new StationDetailViewModel(stationRepository);
  }
}
