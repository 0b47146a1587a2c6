/*
 * Registers StationDetailViewModel with Hilt's view-model lookup: BindsModule places the view
 * model into a ViewModel map keyed by its fully qualified class name, and KeyModule contributes
 * that same name to a string key set.
 */
package com.alnonia.libertasapp.ui.stations.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StationDetailViewModel_HiltModules {
  /**
   * Only the nested modules are used, so the private constructor blocks creating the outer class.
   */
  private StationDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alnonia.libertasapp.ui.stations.detail.StationDetailViewModel")
    public abstract ViewModel binds(StationDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Identical to the BindsModule map key string.
      return "com.alnonia.libertasapp.ui.stations.detail.StationDetailViewModel";
    }
  }
}
