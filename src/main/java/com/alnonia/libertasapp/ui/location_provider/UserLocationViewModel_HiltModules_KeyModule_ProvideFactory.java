/*
 * Supplies UserLocationViewModel's key string to Dagger through one shared factory object, created
 * by the holder class on first use of create.
 */
package com.alnonia.libertasapp.ui.location_provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so the key set never receives null.
    return Preconditions.checkNotNullFromProvides(UserLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
