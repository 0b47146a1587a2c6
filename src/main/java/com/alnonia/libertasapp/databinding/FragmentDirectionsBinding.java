package com.alnonia.libertasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.libertasapp.R;

/**
 * Binding for R.layout.fragment_directions. Each view with an id is exposed as a final field, and
 * the layout declares no variables. Instances come from inflate or bind, not from the constructor
 * directly.
 */
public abstract class FragmentDirectionsBinding extends ViewDataBinding {
  @NonNull
  public final CardView departureCardView;

  @NonNull
  public final ImageView departureImageView;

  @NonNull
  public final TextView departureTextView;

  @NonNull
  public final CardView destinationCardView;

  @NonNull
  public final ImageView destinationImageView;

  @NonNull
  public final TextView destinationTextView;

  @NonNull
  public final LinearLayout detailBottomSheet;

  @NonNull
  public final RecyclerView directionsRecyclerView;

  @NonNull
  public final TextView directionsTitleTextView;

  @NonNull
  public final FrameLayout progressBarFrameLayout;

  @NonNull
  public final ConstraintLayout searchContainerLayout;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  /**
   * Each field is assigned once, in the order the subclass passes the views. Swapping two
   * arguments of the same type (the three separators, or the two cards) still compiles but wires
   * the wrong view.
   */
  protected FragmentDirectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView departureCardView, ImageView departureImageView, TextView departureTextView,
      CardView destinationCardView, ImageView destinationImageView, TextView destinationTextView,
      LinearLayout detailBottomSheet, RecyclerView directionsRecyclerView,
      TextView directionsTitleTextView, FrameLayout progressBarFrameLayout,
      ConstraintLayout searchContainerLayout, View separator1, View separator2, View separator3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.departureCardView = departureCardView;
    this.departureImageView = departureImageView;
    this.departureTextView = departureTextView;
    this.destinationCardView = destinationCardView;
    this.destinationImageView = destinationImageView;
    this.destinationTextView = destinationTextView;
    this.detailBottomSheet = detailBottomSheet;
    this.directionsRecyclerView = directionsRecyclerView;
    this.directionsTitleTextView = directionsTitleTextView;
    this.progressBarFrameLayout = progressBarFrameLayout;
    this.searchContainerLayout = searchContainerLayout;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
  }

  @NonNull
  public static FragmentDirectionsBinding inflate(@NonNull LayoutInflater inflater,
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
   * @return A new instance of {@link FragmentDirectionsBinding}.
   */
  @Deprecated
  @NonNull
  public static FragmentDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to the inflation of fragment_directions. Only
    // the layout id ties the result to this binding type.
    return ViewDataBinding.<FragmentDirectionsBinding>inflateInternal(inflater, R.layout.fragment_directions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant of {@link #inflate(LayoutInflater)} that takes the binding component
   * explicitly.
   *
   * @param inflater Non-null {@link LayoutInflater} instance.
   * @param component Nullable binding component.
   *
   * @return A new instance of {@link FragmentDirectionsBinding}.
   */
  @Deprecated
  @NonNull
  public static FragmentDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the layout is inflated detached. The caller must add the root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentDirectionsBinding>inflateInternal(inflater, R.layout.fragment_directions, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_directions layout. Unlike inflate, the
   * return is not annotated non-null.
   */
  public static FragmentDirectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant of {@link #bind(View)} that takes the binding component explicitly.
   *
   * @param view The view to be bound
   * @param component Nullable binding component.
   *
   * @return A new instance of {@link FragmentDirectionsBinding}.
   */
  @Deprecated
  public static FragmentDirectionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the binding looked up for this layout id is a
    // FragmentDirectionsBinding.
    return (FragmentDirectionsBinding)bind(component, view, R.layout.fragment_directions);
  }
}
