// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps): the image
// of a marker, either a bitmap or the default pin of a hue. Made by BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
  private final Bitmap bitmap;

  private final Float hue;

  BitmapDescriptor(Bitmap bitmap, Float hue) {
    this.bitmap = bitmap;
    this.hue = hue;
  }

  /** The bitmap given to fromBitmap; null for a default marker. */
  public Bitmap getBitmap() {
    return bitmap;
  }

  /** The hue given to defaultMarker; null for a bitmap. */
  public Float getHue() {
    return hue;
  }
}
