/*
 * Registers LineDetailViewModel with Hilt's view model lookup through two Dagger modules. One adds
 * the fully qualified class name to the key set, and the other binds the view model into a map
 * under that same string.
 */
package com.alnonia.libertasapp.ui.lines.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LineDetailViewModel_HiltModules {
  private LineDetailViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on the binding below. The set entry and the map entry are paired
      // only by this string.
      return "com.alnonia.libertasapp.ui.lines.detail.LineDetailViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alnonia.libertasapp.ui.lines.detail.LineDetailViewModel")
    public abstract ViewModel binds(LineDetailViewModel vm);
  }
}
