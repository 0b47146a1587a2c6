/*
 * Typed handle to the fragment_stations layout, whose only exposed view is the location button
 * held in a final field. The inflate factories create the view tree from the layout, and bind
 * wraps one that already exists. Each overload lacking a component fetches
 * DataBindingUtil.getDefaultComponent and delegates to its deprecated twin.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for fragment_stations, exposing the user location button.
 */
public abstract class FragmentStationsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton userLocationFab;

  /**
   * The button comes from a subclass that has already found and cast it; this constructor only
   * stores it.
   */
  protected FragmentStationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton userLocationFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userLocationFab = userLocationFab;
  }

  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root, so root must be non-null in that
    // case.
    return ViewDataBinding.<FragmentStationsBinding>inflateInternal(inflater, R.layout.fragment_stations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the returned root still has to be placed by the caller.
    return ViewDataBinding.<FragmentStationsBinding>inflateInternal(inflater, R.layout.fragment_stations, null, false, component);
  }

  @NonNull
  public static FragmentStationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_stations layout.
    return (FragmentStationsBinding)bind(component, view, R.layout.fragment_stations);
  }
}
