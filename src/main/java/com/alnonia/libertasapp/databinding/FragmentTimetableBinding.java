/*
 * Typed handle to the fragment_timetable layout. It holds the notes text view and the RecyclerView
 * for the times in final fields, set once by the protected constructor. Instances come from the
 * inflate factories, which build the view tree from the layout resource, or from bind, which wraps
 * a tree that already exists. The overloads without a component obtain
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated overloads.
 */
package com.alnonia.libertasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.libertasapp.R;

/**
 * Binding for fragment_timetable, exposing the notes text and the list of times.
 */
public abstract class FragmentTimetableBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView timeTableRecyclerView;

  @NonNull
  public final TextView timetableNotesTextView;

  /**
   * The RecyclerView comes first and the notes view second; a subclass must pass them in this
   * order.
   */
  protected FragmentTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView timeTableRecyclerView,
      TextView timetableNotesTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeTableRecyclerView = timeTableRecyclerView;
    this.timetableNotesTextView = timetableNotesTextView;
  }

  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the newly inflated fragment_timetable tree.
    return ViewDataBinding.<FragmentTimetableBinding>inflateInternal(inflater, R.layout.fragment_timetable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, root LayoutParams from the layout are not resolved and nothing is
    // attached.
    return ViewDataBinding.<FragmentTimetableBinding>inflateInternal(inflater, R.layout.fragment_timetable, null, false, component);
  }

  @NonNull
  public static FragmentTimetableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimetableBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_timetable layout.
    return (FragmentTimetableBinding)bind(component, view, R.layout.fragment_timetable);
  }
}
