/*
 * Declares the data-binding type for the bus_station_item layout. It holds a BusStop in mData and
 * offers static inflate and bind factories that all end in ViewDataBinding with that layout id.
 * The concrete subclass implements setData.
 */
package com.alnonia.libertasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.libertasapp.R;
import com.alnonia.libertasapp.data.model.BusStop;

public abstract class BusStationItemBinding extends ViewDataBinding {
  @Bindable
  protected BusStop mData;

  protected BusStationItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable BusStop data);

  @Nullable
  public BusStop getData() {
    return mData;
  }

  @NonNull
  public static BusStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component to the
    // component-taking overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusStationItemBinding>inflateInternal(inflater, R.layout.bus_station_item, root, attachToRoot, component);
  }

  @NonNull
  public static BusStationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<BusStationItemBinding>inflateInternal(inflater, R.layout.bus_station_item, null, false, component);
  }

  @NonNull
  public static BusStationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusStationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from bus_station_item.
    return (BusStationItemBinding)bind(component, view, R.layout.bus_station_item);
  }
}
