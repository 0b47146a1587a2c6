/*
 * Fills in a SettingsFragment's themeManager field after the fragment has been created.
 * injectMembers takes a ThemeManager from the stored provider and passes it to the static
 * injectThemeManager, which assigns the field directly.
 */
package com.alnonia.libertasapp.ui.settings;

import com.alnonia.libertasapp.util.ThemeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  public SettingsFragment_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ThemeManager> themeManagerProvider) {
    return new SettingsFragment_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fetches a ThemeManager from the provider on each call before assigning it.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectThemeManager(SettingsFragment instance, ThemeManager themeManager) {
    // Writes the field directly, so themeManager cannot be private and stays unset until
    // injectMembers has run.
    instance.themeManager = themeManager;
  }
}
