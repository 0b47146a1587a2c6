/*
 * Typed handle to the views of the fragment_settings layout, each held in a final field. These are
 * four theme radio buttons inside their group, a rating card, four text rows and the version text.
 * The static factories either inflate the layout or bind a view tree that already exists. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent to their deprecated
 * counterparts, which do the work. A subclass supplies the views, already found and cast, through
 * the protected constructor.
 */
package com.alnonia.libertasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alnonia.libertasapp.R;

/**
 * Binding for fragment_settings: the theme radio group and buttons, the link rows and the version text.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final RadioButton batteryRadioButton;

  @NonNull
  public final TextView contactView;

  @NonNull
  public final RadioButton darkRadioButton;

  @NonNull
  public final TextView developerView;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final RadioButton lightRadioButton;

  @NonNull
  public final RadioGroup modeRadioGroup;

  @NonNull
  public final CardView rateCardView;

  @NonNull
  public final RadioButton systemRadioButton;

  @NonNull
  public final TextView websiteView;

  /**
   * Parameters are in alphabetical order by field name, not layout order. A subclass must pass
   * each view in the position of its name, because the text views share one type and so do the
   * radio buttons, so a swap would still compile.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersionTextView,
      RadioButton batteryRadioButton,
      TextView contactView,
      RadioButton darkRadioButton,
      TextView developerView,
      TextView emailView,
      RadioButton lightRadioButton,
      RadioGroup modeRadioGroup,
      CardView rateCardView,
      RadioButton systemRadioButton,
      TextView websiteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionTextView = appVersionTextView;
    this.batteryRadioButton = batteryRadioButton;
    this.contactView = contactView;
    this.darkRadioButton = darkRadioButton;
    this.developerView = developerView;
    this.emailView = emailView;
    this.lightRadioButton = lightRadioButton;
    this.modeRadioGroup = modeRadioGroup;
    this.rateCardView = rateCardView;
    this.systemRadioButton = systemRadioButton;
    this.websiteView = websiteView;
  }

  /**
   * The root is passed to the inflater, so the layout's root parameters are resolved against it
   * even when attachToRoot is false.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root view
    // itself.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_settings layout.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
