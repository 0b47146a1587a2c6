// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location).
package com.google.android.gms.location;

import androidx.annotation.NonNull;

public abstract class LocationCallback {
  public void onLocationResult(@NonNull LocationResult result) {
  }
}
