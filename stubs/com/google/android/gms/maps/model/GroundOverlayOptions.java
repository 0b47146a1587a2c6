// Stand-in for com.google.android.gms.maps.model.GroundOverlayOptions (play-services-maps). Only named by
// android-maps-utils' collections (GroundOverlayManager); the app draws no GroundOverlay, so it carries no values.
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
}
