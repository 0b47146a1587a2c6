// Stand-in for com.google.android.gms.maps.model.Gap (play-services-maps): a gap of a length in
// pixels.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
  public final float length;

  public Gap(float length) {
    this.length = length;
  }
}
