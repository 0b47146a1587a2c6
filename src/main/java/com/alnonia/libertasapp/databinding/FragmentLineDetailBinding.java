package com.alnonia.libertasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alnonia.libertasapp.R;
import com.alnonia.libertasapp.ui.lines.detail.LineDetailViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.fragment_line_detail. It exposes nine views with ids and one
 * LineDetailViewModel variable, and instances come from inflate or bind.
 */
public abstract class FragmentLineDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailBottomSheet;

  @NonNull
  public final LinearLayout detailTopLayoutContainer;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView liveLocationTextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView timeTableTextView;

  @NonNull
  public final MaterialButton toggleLineBottomButton;

  @NonNull
  public final ImageView toggleLineButton;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected LineDetailViewModel mViewModel;

  /**
   * Views are assigned once, in argument order. Several arguments share a type (two LinearLayouts,
   * three TextViews), so a swap still compiles but wires the wrong view.
   */
  protected FragmentLineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailBottomSheet, LinearLayout detailTopLayoutContainer,
      TextView errorTextView, TextView liveLocationTextView, TabLayout tabLayout,
      TextView timeTableTextView, MaterialButton toggleLineBottomButton,
      ImageView toggleLineButton, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailBottomSheet = detailBottomSheet;
    this.detailTopLayoutContainer = detailTopLayoutContainer;
    this.errorTextView = errorTextView;
    this.liveLocationTextView = liveLocationTextView;
    this.tabLayout = tabLayout;
    this.timeTableTextView = timeTableTextView;
    this.toggleLineBottomButton = toggleLineBottomButton;
    this.toggleLineButton = toggleLineButton;
    this.viewPager = viewPager;
  }

  /**
   * The concrete subclass implements this and accepts null.
   */
  public abstract void setViewModel(@Nullable LineDetailViewModel viewModel);

  @Nullable
  public LineDetailViewModel getViewModel() {
    // Returns the stored model as is, which may be null before one is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant of {@link #inflate(LayoutInflater, ViewGroup, boolean)} that takes the
   * binding component explicitly.
   *
   * @param inflater Non-null {@link LayoutInflater} instance.
   * @param root Nullable {@link ViewGroup} instance.
   * @param attachToRoot {@code true} to attach the inflated layout to the root; {@code false} to not attach.
   * @param component Nullable binding component.
   *
   * @return A new instance of {@link FragmentLineDetailBinding}.
   */
  @Deprecated
  @NonNull
  public static FragmentLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to the inflation of fragment_line_detail.
    return ViewDataBinding.<FragmentLineDetailBinding>inflateInternal(inflater, R.layout.fragment_line_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant of {@link #inflate(LayoutInflater)} that takes the binding component
   * explicitly.
   *
   * @param inflater Non-null {@link LayoutInflater} instance.
   * @param component Nullable binding component.
   *
   * @return A new instance of {@link FragmentLineDetailBinding}.
   */
  @Deprecated
  @NonNull
  public static FragmentLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the layout is inflated detached, and the caller adds the root
    // view itself.
    return ViewDataBinding.<FragmentLineDetailBinding>inflateInternal(inflater, R.layout.fragment_line_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_line_detail layout. The return is not
   * annotated non-null.
   */
  public static FragmentLineDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant of {@link #bind(View)} that takes the binding component explicitly.
   *
   * @param view The view to be bound
   * @param component Nullable binding component.
   *
   * @return A new instance of {@link FragmentLineDetailBinding}.
   */
  @Deprecated
  public static FragmentLineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the binding looked up for this layout id is a
    // FragmentLineDetailBinding.
    return (FragmentLineDetailBinding)bind(component, view, R.layout.fragment_line_detail);
  }
}
