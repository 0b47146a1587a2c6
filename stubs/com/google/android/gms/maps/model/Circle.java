// Stand-in for com.google.android.gms.maps.model.Circle (play-services-maps): the members
// android-maps-utils' CircleManager calls. Kept by the stand-in GoogleMap among its other shapes.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
  private final List<Object> shapes;

  private boolean visible = true;

  /** Made by GoogleMap.addCircle; shapes is the map's list, which remove() takes it out of. */
  public Circle(List<Object> shapes) {
    this.shapes = shapes;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void remove() {
    shapes.remove(this);
  }
}
