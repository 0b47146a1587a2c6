/*
 * Builds BusLiveLocationViewModel instances around a BusPositionRepository: get() resolves the
 * repository through its provider and passes it to newInstance, which calls the constructor.
 */
package com.alnonia.libertasapp.ui.bus_live_location;

import com.alnonia.libertasapp.data.repository.BusPositionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusLiveLocationViewModel_Factory implements Factory<BusLiveLocationViewModel> {
  private final Provider<BusPositionRepository> busPositionRepositoryProvider;

  public BusLiveLocationViewModel_Factory(
      Provider<BusPositionRepository> busPositionRepositoryProvider) {
    this.busPositionRepositoryProvider = busPositionRepositoryProvider;
  }

  @Override
  public BusLiveLocationViewModel get() {
    // Each call yields a new view model, and whether it shares a repository with others depends on
    // how the provider is scoped.
    return newInstance(busPositionRepositoryProvider.get());
  }

  public static BusLiveLocationViewModel_Factory create(
      Provider<BusPositionRepository> busPositionRepositoryProvider) {
    return new BusLiveLocationViewModel_Factory(busPositionRepositoryProvider);
  }

  /**
   * Usable without a provider when the repository is already in hand.
   */
  public static BusLiveLocationViewModel newInstance(
      BusPositionRepository busPositionRepository) {
    return new BusLiveLocationViewModel(busPositionRepository);
  }
}
