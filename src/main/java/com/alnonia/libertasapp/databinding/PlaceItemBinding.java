/*
 * Declares the bindable prediction field and the static ways to obtain a binding for the
 * place_item layout. The inflate overloads build new views, and the bind overloads wrap a view
 * that already exists. Each short form fills in DataBindingUtil's default component and forwards
 * to the longer form. Changes reach the views only through the subclass's setData.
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
import com.google.android.libraries.places.api.model.AutocompletePrediction;

/**
 * Abstract base for the place_item layout bound to an AutocompletePrediction;
 * PlaceItemBindingImpl writes the views.
 */
public abstract class PlaceItemBinding extends ViewDataBinding {
  /**
   * Setting this field directly skips the dirty bit and rebind request that setData adds, so the
   * views would keep the old texts.
   */
  @Bindable
  protected AutocompletePrediction mData;

  /**
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected PlaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The count is passed straight up to ViewDataBinding, which sizes its tracking of observable
    // fields by it.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the prediction, mark it dirty and schedule a rebind. Null is allowed and
   * empties the row.
   */
  public abstract void setData(@Nullable AutocompletePrediction data);

  @Nullable
  public AutocompletePrediction getData() {
    return mData;
  }

  @NonNull
  public static PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.place_item against root and returns its binding.
    // attachToRoot decides whether the new view is also added to root.
    return ViewDataBinding.<PlaceItemBinding>inflateInternal(inflater, R.layout.place_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back unattached, and the caller must
    // add it to a parent.
    return ViewDataBinding.<PlaceItemBinding>inflateInternal(inflater, R.layout.place_item, null, false, component);
  }

  @NonNull
  public static PlaceItemBinding bind(@NonNull View view) {
    // Forwards to the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a place_item layout.
    return (PlaceItemBinding)bind(component, view, R.layout.place_item);
  }
}
