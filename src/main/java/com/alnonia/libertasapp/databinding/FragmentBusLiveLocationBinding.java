/*
 * Typed handle to the views of the fragment_bus_live_location layout, holding its extended search
 * button and its location button as final fields. Callers get an instance through the static
 * factories. The inflate overloads build the view tree from the layout resource, and bind wraps a
 * tree that already exists. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent and delegates to its deprecated twin. The fields are set
 * once by the protected constructor, so a binding never points at other views later.
 */
package com.alnonia.libertasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.libertasapp.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for fragment_bus_live_location, exposing the search button and the user location button.
 */
public abstract class FragmentBusLiveLocationBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton searchButton;

  @NonNull
  public final FloatingActionButton userLocationFab;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The two views arrive already found
   * and cast by the subclass.
   */
  protected FragmentBusLiveLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton searchButton,
      FloatingActionButton userLocationFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.userLocationFab = userLocationFab;
  }

  @NonNull
  public static FragmentBusLiveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusLiveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag, then returns the
    // binding created for that tree.
    return ViewDataBinding.<FragmentBusLiveLocationBinding>inflateInternal(inflater, R.layout.fragment_bus_live_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusLiveLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusLiveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the new view has no parent. Layout attributes on its root
    // element that need a parent's LayoutParams are therefore not applied.
    return ViewDataBinding.<FragmentBusLiveLocationBinding>inflateInternal(inflater, R.layout.fragment_bus_live_location, null, false, component);
  }

  @NonNull
  public static FragmentBusLiveLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBusLiveLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_bus_live_location layout.
    return (FragmentBusLiveLocationBinding)bind(component, view, R.layout.fragment_bus_live_location);
  }
}
