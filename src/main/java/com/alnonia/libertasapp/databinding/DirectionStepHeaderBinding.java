/*
 * Base type for the header row of a direction list. It holds the bound DirectionStep and offers
 * static factories that inflate or bind the direction_step_header layout. The overloads without a
 * component pass DataBindingUtil's default component. The deprecated overloads that take a
 * component hand it straight to ViewDataBinding, which inflates the layout and picks the concrete
 * binding by layout id.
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

/**
 * Abstract base for the direction_step_header layout bound to the START DirectionStep;
 * DirectionStepHeaderBindingImpl writes the views.
 */
public abstract class DirectionStepHeaderBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setData; the Bindable mark lets notifyPropertyChanged for the
   * data id reach registered listeners.
   */
  @Bindable
  protected DirectionStep mData;

  /**
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected DirectionStepHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the step, marks it dirty and schedules a rebind instead of writing the
   * views at once.
   */
  public abstract void setData(@Nullable DirectionStep data);

  @Nullable
  public DirectionStep getData() {
    // Returns the last step given to setData, or null if none has been set yet.
    return mData;
  }

  @NonNull
  public static DirectionStepHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionStepHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DirectionStepHeaderBinding>inflateInternal(inflater, R.layout.direction_step_header, root, attachToRoot, component);
  }

  @NonNull
  public static DirectionStepHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionStepHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root gets no layout params from a parent; the caller
    // must attach it.
    return ViewDataBinding.<DirectionStepHeaderBinding>inflateInternal(inflater, R.layout.direction_step_header, null, false, component);
  }

  @NonNull
  public static DirectionStepHeaderBinding bind(@NonNull View view) {
    // If the view already has a binding, that binding is returned; otherwise one is created for
    // it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionStepHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a direction_step_header layout.
    return (DirectionStepHeaderBinding)bind(component, view, R.layout.direction_step_header);
  }
}
