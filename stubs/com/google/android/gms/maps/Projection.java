// Stand-in for com.google.android.gms.maps.Projection (play-services-maps): what part of the
// world the map view showed when GoogleMap.getProjection was called.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
  private final VisibleRegion visibleRegion;

  Projection(VisibleRegion visibleRegion) {
    this.visibleRegion = visibleRegion;
  }

  public VisibleRegion getVisibleRegion() {
    return visibleRegion;
  }
}
