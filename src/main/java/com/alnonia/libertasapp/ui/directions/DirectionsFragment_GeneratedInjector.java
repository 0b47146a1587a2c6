/*
 * Declares one method that injects dependencies into a given DirectionsFragment.
 */
package com.alnonia.libertasapp.ui.directions;

public interface DirectionsFragment_GeneratedInjector {
  void injectDirectionsFragment(DirectionsFragment directionsFragment);
}
