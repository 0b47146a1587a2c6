// Stand-in for com.google.android.libraries.places.api.model.AutocompleteSessionToken (Places SDK):
// an opaque token grouping the requests of one search session; the stand-in client bills nothing,
// so it only identifies itself.
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
  private AutocompleteSessionToken() {
  }

  public static AutocompleteSessionToken newInstance() {
    return new AutocompleteSessionToken();
  }
}
