/*
 * Typed binding for the bus_line_item layout, holding one BusLineGroup variable in mData. setData
 * is abstract: BusLineItemBindingImpl stores the value and requests a rebind, and getData returns
 * whatever was last set, or null. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which resolve R.layout.bus_line_item through
 * ViewDataBinding.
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
import com.alnonia.libertasapp.data.model.BusLineGroup;

public abstract class BusLineItemBinding extends ViewDataBinding {
  /**
   * Holds the BusLineGroup that the subclass's executeBindings reads; it stays null until setData
   * is called.
   */
  @Bindable
  protected BusLineGroup mData;

  protected BusLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable BusLineGroup data);

  @Nullable
  public BusLineGroup getData() {
    return mData;
  }

  @NonNull
  public static BusLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BusLineItemBinding>inflateInternal(inflater, R.layout.bus_line_item, root, attachToRoot, component);
  }

  @NonNull
  public static BusLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is detached.
    return ViewDataBinding.<BusLineItemBinding>inflateInternal(inflater, R.layout.bus_line_item, null, false, component);
  }

  public static BusLineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusLineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from bus_line_item.
    return (BusLineItemBinding)bind(component, view, R.layout.bus_line_item);
  }
}
