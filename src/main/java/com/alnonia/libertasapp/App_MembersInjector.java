/*
 * Fills App's themeManager field. injectMembers gets a ThemeManager from the stored Provider on
 * each call and passes it to the static injectThemeManager, which writes the field directly, so
 * that field cannot be private.
 */
package com.alnonia.libertasapp;

import com.alnonia.libertasapp.util.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<ThemeManager> themeManagerProvider;

  public App_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<App> create(Provider<ThemeManager> themeManagerProvider) {
    return new App_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectThemeManager(App instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
