/*
 * Declares the single method through which a LocationPickerFragment receives its injected
 * dependencies.
 */
package com.alnonia.libertasapp.ui.location_picker;

public interface LocationPickerFragment_GeneratedInjector {
  void injectLocationPickerFragment(LocationPickerFragment locationPickerFragment);
}
