/*
 * Registers StationsViewModel with Hilt's view-model lookup in two parts: BindsModule puts the
 * view model into a ViewModel map under its fully qualified class name, and KeyModule adds that
 * same name to a separate string key set.
 */
package com.alnonia.libertasapp.ui.stations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StationsViewModel_HiltModules {
  /**
   * The outer class only groups the two nested modules, so the private constructor keeps it from
   * being instantiated.
   */
  private StationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alnonia.libertasapp.ui.stations.StationsViewModel")
    public abstract ViewModel binds(StationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same string as the map key in BindsModule.
      return "com.alnonia.libertasapp.ui.stations.StationsViewModel";
    }
  }
}
