// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location),
// served from Android's LocationManager: the last location is the newer of the GPS and network
// providers' last known ones, and updates come from the GPS provider for PRIORITY_HIGH_ACCURACY,
// from the network provider otherwise. Under Robolectric, ShadowLocationManager feeds both
// (setLastKnownLocation / simulateLocation). Tasks are the real play-services-tasks ones.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
  private final LocationManager locationManager;

  private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

  FusedLocationProviderClient(Context context) {
    this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  /** Succeeds with null when neither provider knows a location. */
  public Task<Location> getLastLocation() {
    Location gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    Location network = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    return Tasks.forResult(gps == null || network != null && network.getTime() > gps.getTime()
        ? network : gps);
  }

  /** A null looper means the calling thread's looper, as in LocationManager. */
  public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback,
      Looper looper) {
    LocationListener listener = location ->
        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    listeners.put(callback, listener);
    String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
        ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
    return Tasks.forResult(null);
  }

  public Task<Void> removeLocationUpdates(LocationCallback callback) {
    LocationListener listener = listeners.remove(callback);
    if (listener != null) {
      locationManager.removeUpdates(listener);
    }
    return Tasks.forResult(null);
  }
}
