/*
 * Declares the single method through which a LinesFragment receives its injected dependencies.
 */
package com.alnonia.libertasapp.ui.lines;

public interface LinesFragment_GeneratedInjector {
  void injectLinesFragment(LinesFragment linesFragment);
}
