/*
 * Builds LineDetailViewModel instances from three repository providers for lines, bus positions
 * and stations. The providers are stored when the factory is constructed. Each get call draws one
 * value from each provider and hands all three to the constructor through newInstance. The static
 * create and newInstance methods let callers build the factory or the view model directly.
 */
package com.alnonia.libertasapp.ui.lines.detail;

import com.alnonia.libertasapp.data.repository.BusLineRepository;
import com.alnonia.libertasapp.data.repository.BusPositionRepository;
import com.alnonia.libertasapp.data.repository.BusStationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LineDetailViewModel_Factory implements Factory<LineDetailViewModel> {
  private final Provider<BusLineRepository> lineRepositoryProvider;

  private final Provider<BusPositionRepository> busPositionRepositoryProvider;

  private final Provider<BusStationRepository> stationRepositoryProvider;

  public LineDetailViewModel_Factory(Provider<BusLineRepository> lineRepositoryProvider,
      Provider<BusPositionRepository> busPositionRepositoryProvider,
      Provider<BusStationRepository> stationRepositoryProvider) {
    this.lineRepositoryProvider = lineRepositoryProvider;
    this.busPositionRepositoryProvider = busPositionRepositoryProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
  }

  @Override
  public LineDetailViewModel get() {
    // Draws a value from each of the three providers on every call, so each get yields a new view
    // model. The argument order follows the constructor: line, position, then station.
    return newInstance(lineRepositoryProvider.get(), busPositionRepositoryProvider.get(), stationRepositoryProvider.get());
  }

  public static LineDetailViewModel_Factory create(
      Provider<BusLineRepository> lineRepositoryProvider,
      Provider<BusPositionRepository> busPositionRepositoryProvider,
      Provider<BusStationRepository> stationRepositoryProvider) {
    return new LineDetailViewModel_Factory(lineRepositoryProvider, busPositionRepositoryProvider, stationRepositoryProvider);
  }

  /**
   * Mirrors the constructor's parameter list. If the LineDetailViewModel constructor changes, this
   * signature and the get call above must change with it.
   */
  public static LineDetailViewModel newInstance(BusLineRepository lineRepository,
      BusPositionRepository busPositionRepository, BusStationRepository stationRepository) {
    return new LineDetailViewModel(lineRepository, busPositionRepository, stationRepository);
  }
}
