/*
 * Declares the data-binding type for the direction_step_footer layout, holding a DirectionStep in
 * mData. Every static inflate and bind factory passes that layout id to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given. The concrete subclass supplies setData.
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
import com.alnonia.libertasapp.data.model.DirectionStep;

public abstract class DirectionStepFooterBinding extends ViewDataBinding {
  @Bindable
  protected DirectionStep mData;

  protected DirectionStepFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable DirectionStep data);

  @Nullable
  public DirectionStep getData() {
    return mData;
  }

  @NonNull
  public static DirectionStepFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionStepFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DirectionStepFooterBinding>inflateInternal(inflater, R.layout.direction_step_footer, root, attachToRoot, component);
  }

  @NonNull
  public static DirectionStepFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionStepFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params apply.
    return ViewDataBinding.<DirectionStepFooterBinding>inflateInternal(inflater, R.layout.direction_step_footer, null, false, component);
  }

  @NonNull
  public static DirectionStepFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionStepFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from direction_step_footer.
    return (DirectionStepFooterBinding)bind(component, view, R.layout.direction_step_footer);
  }
}
