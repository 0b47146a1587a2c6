/*
 * Builds DirectionsViewModel instances from a DirectionsRepository: get() resolves the repository
 * through its provider and hands it to newInstance, which calls the constructor.
 */
package com.alnonia.libertasapp.ui.directions;

import com.alnonia.libertasapp.data.repository.DirectionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectionsViewModel_Factory implements Factory<DirectionsViewModel> {
  private final Provider<DirectionsRepository> directionsRepositoryProvider;

  public DirectionsViewModel_Factory(
      Provider<DirectionsRepository> directionsRepositoryProvider) {
    this.directionsRepositoryProvider = directionsRepositoryProvider;
  }

  @Override
  public DirectionsViewModel get() {
    // There is no caching, so every get() resolves the provider and constructs another view model.
    return newInstance(directionsRepositoryProvider.get());
  }

  public static DirectionsViewModel_Factory create(
      Provider<DirectionsRepository> directionsRepositoryProvider) {
    return new DirectionsViewModel_Factory(directionsRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider.
   */
  public static DirectionsViewModel newInstance(DirectionsRepository directionsRepository) {
    return new DirectionsViewModel(directionsRepository);
  }
}
