// Stand-in for com.google.android.gms.location.LocationResult (play-services-location): the
// locations of one update, oldest first.
package com.google.android.gms.location;

import android.location.Location;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Lacks the library's getLastLocation.
 */
public final class LocationResult {
  private final List<Location> locations;

  private LocationResult(List<Location> locations) {
    this.locations = locations;
  }

  @NonNull
  public static LocationResult create(@NonNull List<Location> locations) {
    return new LocationResult(locations);
  }

  @NonNull
  public List<Location> getLocations() {
    return locations;
  }
}
