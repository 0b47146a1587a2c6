// Stand-in for com.google.android.gms.maps.model.PatternItem (play-services-maps): one element of
// a polyline's stroke pattern (Dot, Gap).
package com.google.android.gms.maps.model;

public class PatternItem {
  PatternItem() {
  }
}
