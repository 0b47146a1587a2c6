/*
 * Serves the AddressSearchViewModel key string from KeyModule as a Factory of String, sharing one
 * stateless instance.
 */
package com.alnonia.libertasapp.ui.address_search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single instance; the nested holder class is loaded, and the instance
    // built, only on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddressSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
