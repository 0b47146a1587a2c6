/*
 * Registers DirectionsViewModel for Hilt's view model lookup: BindsModule adds it to a ViewModel
 * map keyed by its fully qualified class name, and KeyModule adds the same name to a key set.
 */
package com.alnonia.libertasapp.ui.directions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DirectionsViewModel_HiltModules {
  private DirectionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * This key and the string KeyModule returns must stay identical.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alnonia.libertasapp.ui.directions.DirectionsViewModel")
    public abstract ViewModel binds(DirectionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alnonia.libertasapp.ui.directions.DirectionsViewModel";
    }
  }
}
