// Stand-in for com.google.android.libraries.places.api.Places (Places SDK). Its client answers from
// the place data file com/google/android/libraries/places/places.json on the class path instead
// of the Places service: autocomplete finds the places whose name or address holds the query
// (ignoring case) inside the location restriction and the countries, nearest to the origin first;
// fetchPlace returns the place of an id, or fails with an ApiException for an unknown id.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class Places {
  private static final String DATA_FILE = "/com/google/android/libraries/places/places.json";

  private static String apiKey;

  private Places() {
  }

  /**
   * Ignores the context and only stores the key, which createClient checks for null.
   */
  public static void initialize(Context context, String apiKey) {
    Places.apiKey = apiKey;
  }

  public static PlacesClient createClient(Context context) {
    if (apiKey == null) {
      throw new IllegalStateException("Places must be initialized first.");
    }
    // A data file absent from the class path gives a null stream, and the reader then throws
    // NullPointerException.
    try (Reader reader = new InputStreamReader(Places.class.getResourceAsStream(DATA_FILE),
        StandardCharsets.UTF_8)) {
      return new DataFileClient(Arrays.asList(new Gson().fromJson(reader, Entry[].class)));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** One place of the data file. */
  private static final class Entry {
    String id;

    String name;

    String address;

    double latitude;

    double longitude;

    String country;

    LatLng latLng() {
      return new LatLng(latitude, longitude);
    }
  }

  private static final class DataFileClient implements PlacesClient {
    private final List<Entry> entries;

    DataFileClient(List<Entry> entries) {
      this.entries = entries;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
        FindAutocompletePredictionsRequest request) {
      String query = request.getQuery().toLowerCase(Locale.ROOT);
      RectangularBounds bounds = request.getLocationRestriction();
      List<Entry> found = new ArrayList<>();
      for (Entry entry : entries) {
        if ((entry.name.toLowerCase(Locale.ROOT).contains(query)
            || entry.address.toLowerCase(Locale.ROOT).contains(query))
            && (bounds == null || inside(bounds, entry.latLng()))
            && (request.getCountries().isEmpty() || request.getCountries().contains(entry.country))) {
          found.add(entry);
        }
      }
      LatLng origin = request.getOrigin();
      // The library uses the origin only for distance values, not ordering; without an origin the
      // data-file order stays.
      if (origin != null) {
        found.sort(Comparator.comparingDouble(entry -> distance(origin, entry.latLng())));
      }
      List<AutocompletePrediction> predictions = new ArrayList<>();
      for (Entry entry : found) {
        predictions.add(
            new AutocompletePrediction(entry.id, entry.name, entry.address, request.getQuery()));
      }
      // Returns an already completed task; no network call is made and the session token is
      // ignored.
      return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
      for (Entry entry : entries) {
        if (entry.id.equals(request.getPlaceId())) {
          List<Place.Field> fields = request.getPlaceFields();
          return Tasks.forResult(FetchPlaceResponse.newInstance(new Place(
              fields.contains(Place.Field.NAME) ? entry.name : null,
              fields.contains(Place.Field.LAT_LNG) ? entry.latLng() : null)));
        }
      }
      return Tasks.forException(new ApiException(
          new Status(CommonStatusCodes.ERROR, "No place with id " + request.getPlaceId())));
    }

    private static boolean inside(RectangularBounds bounds, LatLng point) {
      return point.latitude >= bounds.getSouthwest().latitude
          && point.latitude <= bounds.getNortheast().latitude
          && point.longitude >= bounds.getSouthwest().longitude
          && point.longitude <= bounds.getNortheast().longitude;
    }

    private static float distance(LatLng from, LatLng to) {
      float[] results = new float[1];
      Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
      return results[0];
    }
  }
}
