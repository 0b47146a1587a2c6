// Stand-in for com.google.android.gms.maps.model.CircleOptions (play-services-maps). Only named by
// android-maps-utils' collections (CircleManager); the app draws no Circle, so it carries no values.
package com.google.android.gms.maps.model;

public final class CircleOptions {
}
