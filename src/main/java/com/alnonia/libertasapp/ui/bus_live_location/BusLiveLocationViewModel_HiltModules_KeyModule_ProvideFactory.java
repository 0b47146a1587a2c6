/*
 * Exposes the BusLiveLocationViewModel key from KeyModule as a Factory of String, null-checking it
 * and reusing one stateless factory.
 */
package com.alnonia.libertasapp.ui.bus_live_location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusLiveLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BusLiveLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creating that single instance until the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BusLiveLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BusLiveLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusLiveLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
