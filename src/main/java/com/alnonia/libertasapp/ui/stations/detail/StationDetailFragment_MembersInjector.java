/*
 * Performs field injection on a StationDetailFragment, writing a BusLineRepository and an
 * AppFeatureManager straight into its fields. injectMembers resolves both providers in a fixed
 * order, repository first, and hands each value to a static setter; a caller can also use either
 * setter alone to fill one field without going through a provider.
 */
package com.alnonia.libertasapp.ui.stations.detail;

import com.alnonia.libertasapp.data.repository.BusLineRepository;
import com.alnonia.libertasapp.util.AppFeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationDetailFragment_MembersInjector implements MembersInjector<StationDetailFragment> {
  private final Provider<BusLineRepository> busLineRepositoryProvider;

  private final Provider<AppFeatureManager> appFeatureManagerProvider;

  public StationDetailFragment_MembersInjector(
      Provider<BusLineRepository> busLineRepositoryProvider,
      Provider<AppFeatureManager> appFeatureManagerProvider) {
    this.busLineRepositoryProvider = busLineRepositoryProvider;
    this.appFeatureManagerProvider = appFeatureManagerProvider;
  }

  public static MembersInjector<StationDetailFragment> create(
      Provider<BusLineRepository> busLineRepositoryProvider,
      Provider<AppFeatureManager> appFeatureManagerProvider) {
    return new StationDetailFragment_MembersInjector(busLineRepositoryProvider, appFeatureManagerProvider);
  }

  @Override
  public void injectMembers(StationDetailFragment instance) {
    // Each call asks the providers again, so a second injectMembers on the same fragment
    // overwrites both fields with whatever the providers return at that time.
    injectBusLineRepository(instance, busLineRepositoryProvider.get());
    injectAppFeatureManager(instance, appFeatureManagerProvider.get());
  }

  public static void injectBusLineRepository(StationDetailFragment instance,
      BusLineRepository busLineRepository) {
    instance.busLineRepository = busLineRepository;
  }

  public static void injectAppFeatureManager(StationDetailFragment instance,
      AppFeatureManager appFeatureManager) {
    instance.appFeatureManager = appFeatureManager;
  }
}
