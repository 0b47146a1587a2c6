// Stand-in for com.google.android.gms.maps.model.JointType (play-services-maps).
package com.google.android.gms.maps.model;

/**
 * The library's DEFAULT and BEVEL constants are not defined in this stub.
 */
public final class JointType {
  public static final int ROUND = 2;

  private JointType() {
  }
}
