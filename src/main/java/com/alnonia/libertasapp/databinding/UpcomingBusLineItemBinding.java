/*
 * Declares the bindable BusLine field and the static factories for the upcoming_bus_line_item
 * layout. The inflate overloads create the view tree, and the bind overloads wrap an already
 * inflated root. Each short overload adds DataBindingUtil's default component and delegates to its
 * deprecated longer form. The subclass refreshes the views only when a line arrives through
 * setData.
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
import com.alnonia.libertasapp.data.model.BusLine;

/**
 * Abstract base for the upcoming_bus_line_item layout bound to a BusLine;
 * UpcomingBusLineItemBindingImpl writes the views.
 */
public abstract class UpcomingBusLineItemBinding extends ViewDataBinding {
  /**
   * Assigning this field directly skips the dirty bit and rebind that setData adds, so the card
   * and texts would stay stale.
   */
  @Bindable
  protected BusLine mData;

  /**
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected UpcomingBusLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The count is handed unchanged to ViewDataBinding, which sizes its observable-field tracking
    // by it.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the line, flag it and request a rebind. A null line blanks the texts and
   * paints the card black.
   */
  public abstract void setData(@Nullable BusLine data);

  @Nullable
  public BusLine getData() {
    return mData;
  }

  @NonNull
  public static UpcomingBusLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingBusLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.upcoming_bus_line_item against root and returns its
    // binding. attachToRoot decides whether the view is also added to root.
    return ViewDataBinding.<UpcomingBusLineItemBinding>inflateInternal(inflater, R.layout.upcoming_bus_line_item, root, attachToRoot, component);
  }

  @NonNull
  public static UpcomingBusLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingBusLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller must place the view in a container.
    return ViewDataBinding.<UpcomingBusLineItemBinding>inflateInternal(inflater, R.layout.upcoming_bus_line_item, null, false, component);
  }

  @NonNull
  public static UpcomingBusLineItemBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingBusLineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a upcoming_bus_line_item layout.
    return (UpcomingBusLineItemBinding)bind(component, view, R.layout.upcoming_bus_line_item);
  }
}
