// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps): keeps the markers,
// polylines, the camera, padding, style, UiSettings and listeners, and calls the
// listeners as the library does. Nothing is drawn. Camera moves take effect at once: move-started,
// then the new position, then camera-idle. The projection is linear around the camera target
// (world width 256 dp * 2^zoom, latitude scaled by its cosine).
//
// Not in the library, for tests: getMarkers, getPolylines, getPadding, getMapStyle,
// getInfoWindowMarker, getInfoWindow, performMarkerClick, performMapClick, performCameraGesture;
// showInfoWindow serves Marker.
package com.google.android.gms.maps;

import android.graphics.Rect;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
  private static final float MIN_ZOOM = 2f;

  private static final float MAX_ZOOM = 21f;

  private final View view;

  private final List<Marker> markers = new ArrayList<>();

  private final List<Polyline> polylines = new ArrayList<>();

  private final UiSettings uiSettings = new UiSettings();

  private final Rect padding = new Rect();

  private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);

  private MapStyleOptions mapStyle;

  private boolean myLocationEnabled;

  private Marker infoWindowMarker;

  private View infoWindow;

  private InfoWindowAdapter infoWindowAdapter;

  private OnMarkerClickListener onMarkerClickListener;

  private OnInfoWindowClickListener onInfoWindowClickListener;

  private OnInfoWindowLongClickListener onInfoWindowLongClickListener;

  private OnMarkerDragListener onMarkerDragListener;

  private OnCameraMoveStartedListener onCameraMoveStartedListener;

  private OnCameraIdleListener onCameraIdleListener;

  private OnMapClickListener onMapClickListener;

  GoogleMap(View view) {
    this.view = view;
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(this, markers, options);
    markers.add(marker);
    return marker;
  }

  public Polyline addPolyline(PolylineOptions options) {
    Polyline polyline = new Polyline(polylines, options);
    polylines.add(polyline);
    return polyline;
  }

  public void clear() {
    showInfoWindow(null);
    markers.clear();
    polylines.clear();
  }

  public List<Marker> getMarkers() {
    return Collections.unmodifiableList(markers);
  }

  public List<Polyline> getPolylines() {
    return Collections.unmodifiableList(polylines);
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public void animateCamera(CameraUpdate update) {
    moveCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
  }

  /** A user's pan or zoom to where the update leads; ignored while gestures are off. */
  public void performCameraGesture(CameraUpdate update) {
    if (uiSettings.isScrollGesturesEnabled()) {
      moveCamera(update, OnCameraMoveStartedListener.REASON_GESTURE);
    }
  }

  private void moveCamera(CameraUpdate update, int reason) {
    if (onCameraMoveStartedListener != null) {
      onCameraMoveStartedListener.onCameraMoveStarted(reason);
    }
    cameraPosition = update.bounds == null
        ? CameraPosition.fromLatLngZoom(update.target, clampZoom(update.zoom))
        : fit(update.bounds, update.padding);
    if (onCameraIdleListener != null) {
      onCameraIdleListener.onCameraIdle();
    }
  }

  /** Centres the bounds and takes the largest zoom at which they fit the padded view. */
  private CameraPosition fit(LatLngBounds bounds, int boundsPadding) {
    LatLng center = bounds.getCenter();
    double width = Math.max(1,
        view.getWidth() - padding.left - padding.right - 2 * boundsPadding);
    double height = Math.max(1,
        view.getHeight() - padding.top - padding.bottom - 2 * boundsPadding);
    double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
    double latSpan = (bounds.northeast.latitude - bounds.southwest.latitude)
        / Math.cos(Math.toRadians(center.latitude));
    double degreesPerPixel = Math.max(lngSpan / width, latSpan / height);
    double zoom = Math.log(360 / (256 * density() * degreesPerPixel)) / Math.log(2);
    return CameraPosition.fromLatLngZoom(center, clampZoom((float) zoom));
  }

  private static float clampZoom(float zoom) {
    return Math.min(MAX_ZOOM, Math.max(MIN_ZOOM, zoom));
  }

  private float density() {
    return view.getResources().getDisplayMetrics().density;
  }

  public Projection getProjection() {
    LatLng target = cameraPosition.target;
    double degreesPerPixel = 360 / (256 * density() * Math.pow(2, cameraPosition.zoom));
    double halfLng = view.getWidth() * degreesPerPixel / 2;
    double halfLat = view.getHeight() * degreesPerPixel
        * Math.cos(Math.toRadians(target.latitude)) / 2;
    return new Projection(new VisibleRegion(new LatLngBounds(
        new LatLng(target.latitude - halfLat, target.longitude - halfLng),
        new LatLng(target.latitude + halfLat, target.longitude + halfLng))));
  }

  public void setPadding(int left, int top, int right, int bottom) {
    padding.set(left, top, right, bottom);
  }

  public Rect getPadding() {
    return new Rect(padding);
  }

  /** Returns false, keeping the style, when the JSON is no array of style rules. */
  public boolean setMapStyle(MapStyleOptions style) {
    try {
      new JSONArray(style.getJson());
    } catch (JSONException e) {
      return false;
    }
    mapStyle = style;
    return true;
  }

  public MapStyleOptions getMapStyle() {
    return mapStyle;
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  public void setMyLocationEnabled(boolean enabled) {
    this.myLocationEnabled = enabled;
  }

  /**
   * A tap on the marker: the click listener first; unless it returns true, the info window opens
   * and the camera centres on the marker.
   */
  public void performMarkerClick(Marker marker) {
    if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
      return;
    }
    marker.showInfoWindow();
    moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), cameraPosition.zoom),
        OnCameraMoveStartedListener.REASON_API_ANIMATION);
  }

  /** A tap on the map away from markers: closes the info window, then the click listener. */
  public void performMapClick(LatLng point) {
    showInfoWindow(null);
    if (onMapClickListener != null) {
      onMapClickListener.onMapClick(point);
    }
  }

  /**
   * Opens the info window of the marker (null closes it): the adapter's getInfoWindow, else its
   * getInfoContents; without an adapter or a view from it, no view is kept.
   */
  public void showInfoWindow(Marker marker) {
    infoWindowMarker = marker;
    infoWindow = null;
    if (marker != null && infoWindowAdapter != null) {
      infoWindow = infoWindowAdapter.getInfoWindow(marker);
      if (infoWindow == null) {
        infoWindow = infoWindowAdapter.getInfoContents(marker);
      }
    }
  }

  public Marker getInfoWindowMarker() {
    return infoWindowMarker;
  }

  public View getInfoWindow() {
    return infoWindow;
  }

  public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    this.infoWindowAdapter = adapter;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    this.onMarkerClickListener = listener;
  }

  public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    this.onInfoWindowClickListener = listener;
  }

  public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
    this.onInfoWindowLongClickListener = listener;
  }

  public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    this.onMarkerDragListener = listener;
  }

  public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
    this.onCameraMoveStartedListener = listener;
  }

  public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    this.onCameraIdleListener = listener;
  }

  public void setOnMapClickListener(OnMapClickListener listener) {
    this.onMapClickListener = listener;
  }

  public interface InfoWindowAdapter {
    View getInfoWindow(Marker marker);

    View getInfoContents(Marker marker);
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public interface OnInfoWindowClickListener {
    void onInfoWindowClick(Marker marker);
  }

  public interface OnInfoWindowLongClickListener {
    void onInfoWindowLongClick(Marker marker);
  }

  public interface OnMarkerDragListener {
    void onMarkerDragStart(Marker marker);

    void onMarkerDrag(Marker marker);

    void onMarkerDragEnd(Marker marker);
  }

  public interface OnCameraMoveStartedListener {
    int REASON_GESTURE = 1;

    int REASON_API_ANIMATION = 2;

    int REASON_DEVELOPER_ANIMATION = 3;

    void onCameraMoveStarted(int reason);
  }

  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  public interface OnMapClickListener {
    void onMapClick(LatLng point);
  }
}
