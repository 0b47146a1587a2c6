/*
 * Declares the one method a component implements to inject a StationDetailFragment.
 */
package com.alnonia.libertasapp.ui.stations.detail;

public interface StationDetailFragment_GeneratedInjector {
  void injectStationDetailFragment(StationDetailFragment stationDetailFragment);
}
