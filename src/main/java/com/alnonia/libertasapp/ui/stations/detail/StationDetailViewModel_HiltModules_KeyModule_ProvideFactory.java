/*
 * Exposes the StationDetailViewModel key string from KeyModule as a Factory<String>. create()
 * always returns the single instance InstanceHolder builds on first access, and get() and
 * provide() both route the string through checkNotNullFromProvides, which throws on a null value.
 */
package com.alnonia.libertasapp.ui.stations.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StationDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
