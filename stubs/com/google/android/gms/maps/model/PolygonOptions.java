// Stand-in for com.google.android.gms.maps.model.PolygonOptions (play-services-maps). Only named by
// android-maps-utils' collections (PolygonManager); the app draws no Polygon, so it carries no values.
package com.google.android.gms.maps.model;

public final class PolygonOptions {
}
