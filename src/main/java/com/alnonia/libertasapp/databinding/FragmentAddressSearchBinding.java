/*
 * Exposes four views of the address search screen as public final fields, plus static factories
 * that inflate or bind the fragment_address_search layout. The concrete subclass finds the views
 * by id and passes them to the constructor, which only stores them. No bindable variable is
 * declared, so nothing here writes to these views after they are located.
 */
package com.alnonia.libertasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.libertasapp.R;

/**
 * Binding for fragment_address_search: the search field, the "use my location" and "pick on map"
 * rows and the list of predictions.
 */
public abstract class FragmentAddressSearchBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the located view, and never reassigned afterwards.
   */
  @NonNull
  public final TextView myLocationTextView;

  @NonNull
  public final TextView pickOnMapTextView;

  @NonNull
  public final RecyclerView placesRecyclerView;

  @NonNull
  public final EditText searchEditText;

  /**
   * The subclass passes 0 as _localFieldCount because it tracks no observable fields. The four
   * views arrive already cast from their id slots.
   */
  protected FragmentAddressSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView myLocationTextView,
      TextView pickOnMapTextView,
      RecyclerView placesRecyclerView,
      EditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myLocationTextView = myLocationTextView;
    this.pickOnMapTextView = pickOnMapTextView;
    this.placesRecyclerView = placesRecyclerView;
    this.searchEditText = searchEditText;
  }

  @NonNull
  public static FragmentAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component, as do the
    // other plain overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressSearchBinding>inflateInternal(inflater, R.layout.fragment_address_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root comes back detached, without layout params from a
    // parent.
    return ViewDataBinding.<FragmentAddressSearchBinding>inflateInternal(inflater, R.layout.fragment_address_search, null, false, component);
  }

  @NonNull
  public static FragmentAddressSearchBinding bind(@NonNull View view) {
    // A binding already attached to the view is returned; otherwise one is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_address_search layout.
    return (FragmentAddressSearchBinding)bind(component, view, R.layout.fragment_address_search);
  }
}
