/*
 * Builds StationsViewModel instances by asking the stored BusStationRepository provider for a
 * repository on each get() call and passing it to the constructor. The static create() wraps a
 * provider in a new factory, while newInstance() skips providers and builds the view model from a
 * repository the caller already holds.
 */
package com.alnonia.libertasapp.ui.stations;

import com.alnonia.libertasapp.data.repository.BusStationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationsViewModel_Factory implements Factory<StationsViewModel> {
  private final Provider<BusStationRepository> stationRepositoryProvider;

  public StationsViewModel_Factory(Provider<BusStationRepository> stationRepositoryProvider) {
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public StationsViewModel get() {
    return newInstance(stationRepositoryProvider.get());
  }

  public static StationsViewModel_Factory create(
      Provider<BusStationRepository> stationRepositoryProvider) {
    return new StationsViewModel_Factory(stationRepositoryProvider);
  }

  public static StationsViewModel newInstance(BusStationRepository stationRepository) {
    return new StationsViewModel(stationRepository);
  }
}
