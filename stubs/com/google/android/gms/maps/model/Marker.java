// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker kept by the
// stand-in GoogleMap. getIcon and isVisible are for tests (not in the library).
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public final class Marker {
  private final GoogleMap map;

  private final List<Marker> markers;

  private LatLng position;

  private String title;

  private String snippet;

  private BitmapDescriptor icon;

  private final float zIndex;

  private boolean visible = true;

  private Object tag;

  /** Made by GoogleMap.addMarker; markers is the map's list, which remove() takes it out of. */
  public Marker(GoogleMap map, List<Marker> markers, MarkerOptions options) {
    this.map = map;
    this.markers = markers;
    this.position = options.position;
    this.title = options.title;
    this.snippet = options.snippet;
    this.icon = options.icon;
    this.zIndex = options.zIndex;
  }

  public LatLng getPosition() {
    return position;
  }

  public void setPosition(LatLng latlng) {
    this.position = latlng;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSnippet() {
    return snippet;
  }

  public void setSnippet(String snippet) {
    this.snippet = snippet;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public void setIcon(BitmapDescriptor iconDescriptor) {
    this.icon = iconDescriptor;
  }

  public float getZIndex() {
    return zIndex;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  /**
   * Shows the window even for a hidden marker; the library shows it only when isVisible().
   */
  public void showInfoWindow() {
    map.showInfoWindow(this);
  }

  public boolean isInfoWindowShown() {
    return map.getInfoWindowMarker() == this;
  }

  public void remove() {
    if (isInfoWindowShown()) {
      map.showInfoWindow(null);
    }
    markers.remove(this);
  }
}
