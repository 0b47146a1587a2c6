/*
 * Creates ThemeManager objects by asking the stored LocalStorage provider for a value on every
 * get() call and passing it to the constructor; create() wraps a provider in a new factory, and
 * newInstance() builds directly from a given LocalStorage.
 */
package com.alnonia.libertasapp.util;

import com.alnonia.libertasapp.data.local.LocalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeManager_Factory implements Factory<ThemeManager> {
  private final Provider<LocalStorage> localStorageProvider;

  public ThemeManager_Factory(Provider<LocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public ThemeManager get() {
    return newInstance(localStorageProvider.get());
  }

  public static ThemeManager_Factory create(Provider<LocalStorage> localStorageProvider) {
    return new ThemeManager_Factory(localStorageProvider);
  }

  public static ThemeManager newInstance(LocalStorage localStorage) {
    return new ThemeManager(localStorage);
  }
}
