/*
 * Plain view binding for the live bus popup, with no data binding behind it. bind looks up four
 * views by id under a LinearLayout root and returns them as final fields, while getRoot returns
 * the root itself. The inflate overloads build the view tree and pass it to bind, so every way of
 * getting an instance runs the same lookups. A missing view ends the lookup at once and raises an
 * exception naming its resource id.
 */
package com.alnonia.libertasapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alnonia.libertasapp.R;

/**
 * View binding for map_live_bus_popup: a LinearLayout root with the colour strip, the number card
 * and the line name.
 */
public final class MapLiveBusPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView busNumberCardView;

  @NonNull
  public final TextView busNameTextView;

  @NonNull
  public final TextView busNumberTextView;

  @NonNull
  public final View coverBackgroundView;

  private MapLiveBusPopupBinding(@NonNull LinearLayout rootView,
      @NonNull CardView busNumberCardView, @NonNull TextView busNameTextView,
      @NonNull TextView busNumberTextView, @NonNull View coverBackgroundView) {
    this.rootView = rootView;
    this.busNumberCardView = busNumberCardView;
    this.busNameTextView = busNameTextView;
    this.busNumberTextView = busNumberTextView;
    this.coverBackgroundView = coverBackgroundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLiveBusPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLiveBusPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so the tree gets the parent's
    // layout params but is attached only on request. parent must be non-null when attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.map_live_bus_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLiveBusPopupBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means a view was not found; the code after it names the id.
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id that was not found.
      id = R.id.busNumberCardView;
      CardView busNumberCardView = rootView.findViewById(id);
      if (busNumberCardView == null) {
        break missingId;
      }

      id = R.id.busNameTextView;
      TextView busNameTextView = rootView.findViewById(id);
      if (busNameTextView == null) {
        break missingId;
      }

      id = R.id.busNumberTextView;
      TextView busNumberTextView = rootView.findViewById(id);
      if (busNumberTextView == null) {
        break missingId;
      }

      id = R.id.coverBackgroundView;
      View coverBackgroundView = rootView.findViewById(id);
      if (coverBackgroundView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new MapLiveBusPopupBinding((LinearLayout) rootView, busNumberCardView, busNameTextView,
          busNumberTextView, coverBackgroundView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
