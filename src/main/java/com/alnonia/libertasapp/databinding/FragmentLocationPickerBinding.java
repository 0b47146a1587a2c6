/*
 * Abstract binding for the fragment_location_picker layout. It holds final references to a confirm
 * button, an image view and a floating action button, so callers can reach them without looking
 * them up. Static factories either inflate the layout, with or without a parent, or attach to a
 * view that already holds it. The non-deprecated overloads pass DataBindingUtil's default
 * component to the deprecated ones, which do the work through ViewDataBinding.
 */
package com.alnonia.libertasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.libertasapp.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentLocationPickerBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton confirmButton;

  @NonNull
  public final AppCompatImageView locationPickerImageView;

  @NonNull
  public final FloatingActionButton userLocationFab;

  protected FragmentLocationPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtendedFloatingActionButton confirmButton,
      AppCompatImageView locationPickerImageView, FloatingActionButton userLocationFab) {
    // _localFieldCount comes from the subclass and sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.locationPickerImageView = locationPickerImageView;
    this.userLocationFab = userLocationFab;
  }

  @NonNull
  public static FragmentLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationPickerBinding>inflateInternal(inflater, R.layout.fragment_location_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached view that has no parent layout parameters.
    return ViewDataBinding.<FragmentLocationPickerBinding>inflateInternal(inflater, R.layout.fragment_location_picker, null, false, component);
  }

  public static FragmentLocationPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_location_picker layout. The
    // returned binding is cast to this type.
    return (FragmentLocationPickerBinding)bind(component, view, R.layout.fragment_location_picker);
  }
}
