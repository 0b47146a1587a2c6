/*
 * Typed binding for the bus_station_detail_bottom_sheet layout. It exposes an arrivals container
 * and label, an included no-arrivals banner binding, two RecyclerViews for bus lines and upcoming
 * lines, and a StationDetailViewModel variable in mData. The view references are final and set
 * once in the constructor; setData is abstract, and getData returns the last model set, or null.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated ones, which go through ViewDataBinding with R.layout.bus_station_detail_bottom_sheet.
 */
package com.alnonia.libertasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.libertasapp.R;
import com.alnonia.libertasapp.ui.stations.detail.StationDetailViewModel;

public abstract class BusStationDetailBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arrivalsContainer;

  @NonNull
  public final TextView arrivalsTv;

  /**
   * This is a nested binding for an included layout rather than a plain View, so that layout's own
   * views are reached through it.
   */
  @NonNull
  public final NoUpcomingArrivalsBannerBinding bannerView;

  @NonNull
  public final RecyclerView busLinesRecyclerView;

  @NonNull
  public final RecyclerView upcomingLinesRecyclerView;

  /**
   * The view model bound to this sheet; it is null until setData runs.
   */
  @Bindable
  protected StationDetailViewModel mData;

  /**
   * The views arrive already located by the subclass, and this constructor only stores them.
   */
  protected BusStationDetailBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout arrivalsContainer, TextView arrivalsTv,
      NoUpcomingArrivalsBannerBinding bannerView, RecyclerView busLinesRecyclerView,
      RecyclerView upcomingLinesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalsContainer = arrivalsContainer;
    this.arrivalsTv = arrivalsTv;
    this.bannerView = bannerView;
    this.busLinesRecyclerView = busLinesRecyclerView;
    this.upcomingLinesRecyclerView = upcomingLinesRecyclerView;
  }

  public abstract void setData(@Nullable StationDetailViewModel data);

  @Nullable
  public StationDetailViewModel getData() {
    return mData;
  }

  @NonNull
  public static BusStationDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusStationDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusStationDetailBottomSheetBinding>inflateInternal(inflater, R.layout.bus_station_detail_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static BusStationDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusStationDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the sheet's view comes back detached for the caller
    // to place.
    return ViewDataBinding.<BusStationDetailBottomSheetBinding>inflateInternal(inflater, R.layout.bus_station_detail_bottom_sheet, null, false, component);
  }

  public static BusStationDetailBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusStationDetailBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (BusStationDetailBottomSheetBinding)bind(component, view, R.layout.bus_station_detail_bottom_sheet);
  }
}
