/*
 * Declares the single method through which a SettingsFragment receives its injected dependencies.
 */
package com.alnonia.libertasapp.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
