/*
 * Declares one method that injects dependencies into a given MainActivity.
 */
package com.alnonia.libertasapp.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
