/*
 * Declares the one method a component implements to inject a StationsFragment.
 */
package com.alnonia.libertasapp.ui.stations;

public interface StationsFragment_GeneratedInjector {
  void injectStationsFragment(StationsFragment stationsFragment);
}
