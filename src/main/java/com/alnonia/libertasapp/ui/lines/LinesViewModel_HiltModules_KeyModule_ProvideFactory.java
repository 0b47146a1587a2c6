/*
 * Supplies LinesViewModel's key string to Dagger through one shared factory object, which the
 * holder class creates the first time create is called.
 */
package com.alnonia.libertasapp.ui.lines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LinesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a null key never enters the set.
    return Preconditions.checkNotNullFromProvides(LinesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LinesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
