/*
 * Supplies the StationsViewModel key string from KeyModule as a Factory<String>. create() returns
 * one shared instance that InstanceHolder builds on first use, and get() and provide() both pass
 * the string through checkNotNullFromProvides, which throws if it is null.
 */
package com.alnonia.libertasapp.ui.stations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StationsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
