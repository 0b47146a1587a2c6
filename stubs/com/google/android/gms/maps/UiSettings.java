// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps): the switches the app
// sets. With gestures off, GoogleMap.performCameraGesture does nothing.
package com.google.android.gms.maps;

public final class UiSettings {
  private boolean mapToolbarEnabled = true;

  private boolean myLocationButtonEnabled = true;

  private boolean gesturesEnabled = true;

  UiSettings() {
  }

  public boolean isMapToolbarEnabled() {
    return mapToolbarEnabled;
  }

  public void setMapToolbarEnabled(boolean enabled) {
    this.mapToolbarEnabled = enabled;
  }

  public boolean isMyLocationButtonEnabled() {
    return myLocationButtonEnabled;
  }

  public void setMyLocationButtonEnabled(boolean enabled) {
    this.myLocationButtonEnabled = enabled;
  }

  /** Scroll, zoom, tilt and rotate gestures together; isScrollGesturesEnabled reads them. */
  public void setAllGesturesEnabled(boolean enabled) {
    this.gesturesEnabled = enabled;
  }

  public boolean isScrollGesturesEnabled() {
    return gesturesEnabled;
  }
}
