/*
 * Registers AddressSearchViewModel with Hilt's view model lookup: BindsModule puts it into a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a key
 * set.
 */
package com.alnonia.libertasapp.ui.address_search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddressSearchViewModel_HiltModules {
  private AddressSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The string key must equal the one KeyModule returns, or the two registrations no longer
     * match.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.alnonia.libertasapp.ui.address_search.AddressSearchViewModel")
    public abstract ViewModel binds(AddressSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.alnonia.libertasapp.ui.address_search.AddressSearchViewModel";
    }
  }
}
