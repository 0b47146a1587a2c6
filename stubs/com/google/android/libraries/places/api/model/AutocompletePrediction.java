// Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Places SDK):
// one search hit. The text getters mark the first match of the query with the given style (none
// for a null style).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

public final class AutocompletePrediction {
  private final String placeId;

  private final String primaryText;

  private final String secondaryText;

  private final String query;

  /** Made by the stand-in PlacesClient; primary text is the name, secondary the address. */
  public AutocompletePrediction(String placeId, String primaryText, String secondaryText,
      String query) {
    this.placeId = placeId;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.query = query;
  }

  public String getPlaceId() {
    return placeId;
  }

  public SpannableString getPrimaryText(CharacterStyle matchStyle) {
    return marked(primaryText, matchStyle);
  }

  public SpannableString getSecondaryText(CharacterStyle matchStyle) {
    return marked(secondaryText, matchStyle);
  }

  public SpannableString getFullText(CharacterStyle matchStyle) {
    return marked(primaryText + ", " + secondaryText, matchStyle);
  }

  private SpannableString marked(String text, CharacterStyle matchStyle) {
    SpannableString spannable = new SpannableString(text);
    int start = text.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
    if (matchStyle != null && !query.isEmpty() && start >= 0) {
      spannable.setSpan(CharacterStyle.wrap(matchStyle), start, start + query.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannable;
  }
}
