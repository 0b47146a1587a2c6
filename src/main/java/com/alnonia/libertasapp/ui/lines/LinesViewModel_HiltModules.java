/*
 * Registers LinesViewModel with Hilt's view model lookup through two Dagger modules. KeyModule
 * adds the class name to the key set, and BindsModule puts the view model into a map under that
 * same name.
 */
package com.alnonia.libertasapp.ui.lines;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LinesViewModel_HiltModules {
  private LinesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the StringKey in BindsModule, so the key set entry and the map entry
      // name the same view model.
      return "com.alnonia.libertasapp.ui.lines.LinesViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alnonia.libertasapp.ui.lines.LinesViewModel")
    public abstract ViewModel binds(LinesViewModel vm);
  }
}
