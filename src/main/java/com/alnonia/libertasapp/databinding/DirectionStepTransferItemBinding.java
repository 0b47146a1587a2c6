/*
 * Base type for a transfer row of the direction list. It holds the bound DirectionStep and offers
 * static factories for the direction_step_transfer_item layout. The plain inflate and bind
 * overloads pass DataBindingUtil's default component on. The deprecated overloads that take a
 * component give it to ViewDataBinding, which inflates the layout and chooses the concrete binding
 * from the layout id.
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
 * Abstract base for the direction_step_transfer_item layout bound to a TRANSFER DirectionStep;
 * DirectionStepTransferItemBindingImpl writes the views.
 */
public abstract class DirectionStepTransferItemBinding extends ViewDataBinding {
  /**
   * Assigned only by the subclass's setData; the Bindable mark lets notifyPropertyChanged with the
   * data id reach property listeners.
   */
  @Bindable
  protected DirectionStep mData;

  /**
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected DirectionStepTransferItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass keeps the step, sets its dirty flag and requests a rebind; the view text changes
   * at the next bind, not during this call.
   */
  public abstract void setData(@Nullable DirectionStep data);

  @Nullable
  public DirectionStep getData() {
    // Null until setData is first called; afterwards it is the latest step passed in.
    return mData;
  }

  @NonNull
  public static DirectionStepTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionStepTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DirectionStepTransferItemBinding>inflateInternal(inflater, R.layout.direction_step_transfer_item, root, attachToRoot, component);
  }

  @NonNull
  public static DirectionStepTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionStepTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params come from no
    // parent and the caller adds it to a container.
    return ViewDataBinding.<DirectionStepTransferItemBinding>inflateInternal(inflater, R.layout.direction_step_transfer_item, null, false, component);
  }

  @NonNull
  public static DirectionStepTransferItemBinding bind(@NonNull View view) {
    // An existing binding on the view is returned; otherwise one is created for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DirectionStepTransferItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a direction_step_transfer_item layout.
    return (DirectionStepTransferItemBinding)bind(component, view, R.layout.direction_step_transfer_item);
  }
}
