// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location): how
// often and how precisely to ask for locations.
package com.google.android.gms.location;

public final class LocationRequest {
  public static final int PRIORITY_HIGH_ACCURACY = 100;

  /** The library's PRIORITY_BALANCED_POWER_ACCURACY, its default. */
  private static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

  private long interval = 60 * 60 * 1000;

  private long fastestInterval = 10 * 60 * 1000;

  private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

  private LocationRequest() {
  }

  public static LocationRequest create() {
    return new LocationRequest();
  }

  public long getInterval() {
    return interval;
  }

  /**
   * Accepts negative values, where the library throws IllegalArgumentException.
   */
  public LocationRequest setInterval(long millis) {
    this.interval = millis;
    return this;
  }

  public long getFastestInterval() {
    return fastestInterval;
  }

  public LocationRequest setFastestInterval(long millis) {
    this.fastestInterval = millis;
    return this;
  }

  public int getPriority() {
    return priority;
  }

  /**
   * Accepts any number, where the library throws IllegalArgumentException on an unknown priority.
   */
  public LocationRequest setPriority(int priority) {
    this.priority = priority;
    return this;
  }
}
