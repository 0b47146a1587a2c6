// Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
// (Places SDK): what to search, where and in which countries.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
  private final String query;

  private final RectangularBounds locationRestriction;

  private final LatLng origin;

  private final List<String> countries;

  private final AutocompleteSessionToken sessionToken;

  private FindAutocompletePredictionsRequest(Builder builder) {
    this.query = builder.query;
    this.locationRestriction = builder.locationRestriction;
    this.origin = builder.origin;
    this.countries = builder.countries;
    this.sessionToken = builder.sessionToken;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getQuery() {
    return query;
  }

  public RectangularBounds getLocationRestriction() {
    return locationRestriction;
  }

  public LatLng getOrigin() {
    return origin;
  }

  public List<String> getCountries() {
    return countries;
  }

  public AutocompleteSessionToken getSessionToken() {
    return sessionToken;
  }

  public static final class Builder {
    private String query;

    private RectangularBounds locationRestriction;

    private LatLng origin;

    private List<String> countries = Collections.emptyList();

    private AutocompleteSessionToken sessionToken;

    private Builder() {
    }

    public Builder setQuery(String query) {
      this.query = query;
      return this;
    }

    public Builder setLocationRestriction(RectangularBounds locationRestriction) {
      this.locationRestriction = locationRestriction;
      return this;
    }

    public Builder setOrigin(LatLng origin) {
      this.origin = origin;
      return this;
    }

    public Builder setCountries(String... countries) {
      this.countries = Arrays.asList(countries);
      return this;
    }

    public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
      this.sessionToken = sessionToken;
      return this;
    }

    public FindAutocompletePredictionsRequest build() {
      return new FindAutocompletePredictionsRequest(this);
    }
  }
}
