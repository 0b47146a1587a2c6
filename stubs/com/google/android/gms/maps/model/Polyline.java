// Stand-in for com.google.android.gms.maps.model.Polyline (play-services-maps): a line kept by the
// stand-in GoogleMap, with the values of its PolylineOptions.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
  private final List<Polyline> polylines;

  private final PolylineOptions options;

  private boolean visible = true;

  /** Made by GoogleMap.addPolyline; polylines is the map's list, which remove() takes it out of. */
  public Polyline(List<Polyline> polylines, PolylineOptions options) {
    this.polylines = polylines;
    this.options = options;
  }

  public List<LatLng> getPoints() {
    return new ArrayList<>(options.points);
  }

  public int getColor() {
    return options.color;
  }

  public float getWidth() {
    return options.width;
  }

  public int getJointType() {
    return options.jointType;
  }

  public boolean isClickable() {
    return options.clickable;
  }

  public float getZIndex() {
    return options.zIndex;
  }

  public boolean isGeodesic() {
    return options.geodesic;
  }

  public List<PatternItem> getPattern() {
    return options.pattern;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void remove() {
    polylines.remove(this);
  }
}
