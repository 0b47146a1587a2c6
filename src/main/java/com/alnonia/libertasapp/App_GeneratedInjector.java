/*
 * Declares the single method that fills an App instance's injected fields.
 */
package com.alnonia.libertasapp;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
