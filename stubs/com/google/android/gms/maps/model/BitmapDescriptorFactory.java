// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
  public static final float HUE_RED = 0.0f;

  private BitmapDescriptorFactory() {
  }

  /**
   * Unlike the library, needs no initialized Maps SDK.
   */
  public static BitmapDescriptor fromBitmap(Bitmap image) {
    return new BitmapDescriptor(image, null);
  }

  public static BitmapDescriptor defaultMarker(float hue) {
    return new BitmapDescriptor(null, hue);
  }
}
