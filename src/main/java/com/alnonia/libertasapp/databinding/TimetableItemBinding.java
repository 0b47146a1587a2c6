/*
 * Declares the bindable TimeEntry field and the static entry points for the timetable_item layout.
 * The inflate overloads create the view tree, and the bind overloads attach to a view that is
 * already inflated. The shorter overloads supply DataBindingUtil's default component and forward
 * to the deprecated longer ones. The subclass reacts to a new entry only when it comes through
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
import com.alnonia.libertasapp.ui.lines.detail.timetable.TimetableFragment;

/**
 * Abstract base for the timetable_item layout bound to a TimetableFragment.TimeEntry;
 * TimetableItemBindingImpl writes the view.
 */
public abstract class TimetableItemBinding extends ViewDataBinding {
  /**
   * A direct write here bypasses the dirty bit and rebind request that setData performs, so the
   * row would not update.
   */
  @Bindable
  protected TimetableFragment.TimeEntry mData;

  /**
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected TimetableItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The count goes unchanged to ViewDataBinding, which sizes its observable-field tracking by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the entry, flag it and request a rebind. A null entry shows no text in
   * the default colours.
   */
  public abstract void setData(@Nullable TimetableFragment.TimeEntry data);

  @Nullable
  public TimetableFragment.TimeEntry getData() {
    return mData;
  }

  @NonNull
  public static TimetableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimetableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.timetable_item against root and returns the binding.
    // attachToRoot decides whether the view is also added to root.
    return ViewDataBinding.<TimetableItemBinding>inflateInternal(inflater, R.layout.timetable_item, root, attachToRoot, component);
  }

  @NonNull
  public static TimetableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimetableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view to a
    // container.
    return ViewDataBinding.<TimetableItemBinding>inflateInternal(inflater, R.layout.timetable_item, null, false, component);
  }

  @NonNull
  public static TimetableItemBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimetableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a timetable_item layout.
    return (TimetableItemBinding)bind(component, view, R.layout.timetable_item);
  }
}
