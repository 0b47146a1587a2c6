/*
 * Declares one method that injects dependencies into a given BusLiveLocationFragment.
 */
package com.alnonia.libertasapp.ui.bus_live_location;

public interface BusLiveLocationFragment_GeneratedInjector {
  void injectBusLiveLocationFragment(BusLiveLocationFragment busLiveLocationFragment);
}
