/*
 * Builds LinesViewModel instances for the Dagger graph. The factory keeps a provider for the bus
 * line repository, and each get call takes a repository from it and passes it to the constructor
 * through newInstance.
 */
package com.alnonia.libertasapp.ui.lines;

import com.alnonia.libertasapp.data.repository.BusLineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinesViewModel_Factory implements Factory<LinesViewModel> {
  private final Provider<BusLineRepository> lineRepositoryProvider;

  public LinesViewModel_Factory(Provider<BusLineRepository> lineRepositoryProvider) {
    this.lineRepositoryProvider = lineRepositoryProvider;
  }

  @Override
  public LinesViewModel get() {
    // Asks the provider again on every call, so each get returns a newly constructed view model.
    return newInstance(lineRepositoryProvider.get());
  }

  public static LinesViewModel_Factory create(
      Provider<BusLineRepository> lineRepositoryProvider) {
    return new LinesViewModel_Factory(lineRepositoryProvider);
  }

  public static LinesViewModel newInstance(BusLineRepository lineRepository) {
    return new LinesViewModel(lineRepository);
  }
}
