/*
 * Abstract data binding for the no_upcoming_arrivals_banner layout, with one boolean variable,
 * isVisible. The getter reads mIsVisible here, while the setter is left to the subclass. Instances
 * come from the inflate factories or from bind on an existing tree. The overloads without a
 * component use DataBindingUtil.getDefaultComponent and delegate to the deprecated ones.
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

/**
 * Abstract base for the no_upcoming_arrivals_banner layout, shown or hidden by isVisible;
 * NoUpcomingArrivalsBannerBindingImpl writes the view.
 */
public abstract class NoUpcomingArrivalsBannerBinding extends ViewDataBinding {
  @Bindable
  protected boolean mIsVisible;

  /**
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected NoUpcomingArrivalsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsVisible(boolean isVisible);

  /**
   * Returns the field as last stored, or false before any value has been set.
   */
  public boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static NoUpcomingArrivalsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoUpcomingArrivalsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the banner's tree and the binding for it; the caller must pass a
    // non-null root when attachToRoot is true.
    return ViewDataBinding.<NoUpcomingArrivalsBannerBinding>inflateInternal(inflater, R.layout.no_upcoming_arrivals_banner, root, attachToRoot, component);
  }

  @NonNull
  public static NoUpcomingArrivalsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoUpcomingArrivalsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoUpcomingArrivalsBannerBinding>inflateInternal(inflater, R.layout.no_upcoming_arrivals_banner, null, false, component);
  }

  @NonNull
  public static NoUpcomingArrivalsBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoUpcomingArrivalsBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a no_upcoming_arrivals_banner layout.
    return (NoUpcomingArrivalsBannerBinding)bind(component, view, R.layout.no_upcoming_arrivals_banner);
  }
}
