/*
 * Registers UserLocationViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule contributes the class name to the key set, and BindsModule maps that same name to the
 * view model binding.
 */
package com.alnonia.libertasapp.ui.location_provider;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserLocationViewModel_HiltModules {
  private UserLocationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay equal to the StringKey on the binding below. The set entry and the map entry are
      // matched by this exact text.
      return "com.alnonia.libertasapp.ui.location_provider.UserLocationViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alnonia.libertasapp.ui.location_provider.UserLocationViewModel")
    public abstract ViewModel binds(UserLocationViewModel vm);
  }
}
