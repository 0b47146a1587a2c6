/*
 * Abstract binding for the fragment_lines layout. It exposes the layout's RecyclerView as a final
 * field and offers static factories that either inflate the layout or attach to a view that is
 * already inflated. The non-deprecated overloads pass DataBindingUtil's default component to their
 * deprecated counterparts, which do the work through ViewDataBinding.
 */
package com.alnonia.libertasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.libertasapp.R;

public abstract class FragmentLinesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView linesRecyclerView;

  protected FragmentLinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView linesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linesRecyclerView = linesRecyclerView;
  }

  @NonNull
  public static FragmentLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLinesBinding>inflateInternal(inflater, R.layout.fragment_lines, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached and without parent layout parameters.
    return ViewDataBinding.<FragmentLinesBinding>inflateInternal(inflater, R.layout.fragment_lines, null, false, component);
  }

  public static FragmentLinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_lines layout. The result is cast
    // to this type.
    return (FragmentLinesBinding)bind(component, view, R.layout.fragment_lines);
  }
}
