/*
 * Wraps KeyModule's DirectionsViewModel key string in a Factory of String and shares a single
 * stateless factory instance.
 */
package com.alnonia.libertasapp.ui.directions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DirectionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the lazily created holder instance, so no new factory is built per call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DirectionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DirectionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DirectionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
