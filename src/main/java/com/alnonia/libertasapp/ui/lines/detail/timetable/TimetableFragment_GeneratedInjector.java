/*
 * Declares the single method through which a TimetableFragment receives its injected dependencies.
 */
package com.alnonia.libertasapp.ui.lines.detail.timetable;

public interface TimetableFragment_GeneratedInjector {
  void injectTimetableFragment(TimetableFragment timetableFragment);
}
