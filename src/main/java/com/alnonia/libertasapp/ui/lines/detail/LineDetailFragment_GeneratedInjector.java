/*
 * Declares the single method through which a LineDetailFragment receives its injected
 * dependencies.
 */
package com.alnonia.libertasapp.ui.lines.detail;

public interface LineDetailFragment_GeneratedInjector {
  void injectLineDetailFragment(LineDetailFragment lineDetailFragment);
}
