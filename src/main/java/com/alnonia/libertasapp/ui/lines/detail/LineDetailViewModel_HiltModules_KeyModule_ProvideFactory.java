/*
 * Supplies LineDetailViewModel's key string to Dagger through a single factory instance. The
 * nested holder class creates that instance lazily on the first call to create.
 */
package com.alnonia.libertasapp.ui.lines.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LineDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LineDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null instead of passing a null key along.
    return Preconditions.checkNotNullFromProvides(LineDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LineDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LineDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
