package com.alnonia.libertasapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.alnonia.libertasapp.AppTestBase;
import com.alnonia.libertasapp.data.RepositoriesTest;
import com.alnonia.libertasapp.data.model.BusStop;
import com.alnonia.libertasapp.data.model.Location;
import com.alnonia.libertasapp.data.repository.BusStationRepository_Factory;
import com.alnonia.libertasapp.di.AppModule;
import com.alnonia.libertasapp.ui.address_search.AddressSearchViewModel;
import com.alnonia.libertasapp.ui.address_search.AddressSearchViewModel_Factory;
import com.alnonia.libertasapp.ui.location_provider.UserLocationViewModel;
import com.alnonia.libertasapp.ui.location_provider.UserLocationViewModel_Factory;
import com.alnonia.libertasapp.ui.stations.StationsViewModel;
import com.alnonia.libertasapp.ui.stations.StationsViewModel_Factory;
import com.alnonia.libertasapp.util.Resource;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The view models, joined through their factories and AppModule, on the device location, backend and Places. */
public class ViewModelsTest extends AppTestBase {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void userLocationIsTheDeviceLocationOnceLocationIsGranted() {
    android.location.Location device = new android.location.Location(LocationManager.GPS_PROVIDER);
    device.setLatitude(42.6427);
    device.setLongitude(18.1062);
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, device);
    UserLocationViewModel model =
        UserLocationViewModel_Factory.newInstance(app, AppModule.INSTANCE.provideFusedLocationProviderClient(app));

    model.getUserLocation();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(model.getResource().getValue());

    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    model.getUserLocation();
    assertTrue(settle(() -> model.getResource().getValue() != null));
    assertEquals(new LatLng(42.6427, 18.1062), model.getResource().getValue().getData());
  }

  @Test
  public void stationsListTheStopsAndFindTheNearestWithItsDistance() {
    StationsViewModel model =
        StationsViewModel_Factory.newInstance(BusStationRepository_Factory.newInstance(RepositoriesTest.webservice()));
    assertTrue(settle(() -> model.getResource().getValue() != null));
    assertEquals(12, model.getResource().getValue().getData().size());

    model.findNearestStation(42.6427, 18.1062); // 0.001° (111.2 m) north of PILE
    assertTrue(settle(() -> model.getNearestStop().getValue() != null));
    Pair<BusStop, Double> nearest = model.getNearestStop().getValue();
    assertEquals("PILE", nearest.getFirst().getName());
    assertEquals(111.2, nearest.getSecond(), 0.5);
  }

  @Test
  public void placesSearchGivesPredictionsAndAPickPostsThePlaceLocation() {
    AddressSearchViewModel model = AddressSearchViewModel_Factory.newInstance(app,
        AppModule.INSTANCE.provideFusedLocationProviderClient(app), AppModule.INSTANCE.providePlacesClient(app));
    model.searchFor("Airport"); // Dubrovnik Airport lies outside the app's search bounds
    assertTrue(settle(() -> predictions(model) != null));
    assertTrue(predictions(model).isEmpty());

    model.searchFor("Pile");
    assertTrue(settle(() -> predictions(model) != null && !predictions(model).isEmpty()));
    String placeId = predictions(model).get(0).getPlaceId();
    assertEquals("Pile Gate", predictions(model).get(0).getPrimaryText(null).toString());

    model.getPlace(placeId);
    assertTrue(settle(() -> model.getPlace().getValue() != null));
    assertEquals(new Pair<>("Pile Gate", new Location(42.64147, 18.10620)), model.getPlace().getValue());
  }

  private static List<? extends AutocompletePrediction> predictions(AddressSearchViewModel model) {
    Resource<List<? extends AutocompletePrediction>> resource = model.getResource().getValue();
    return resource == null ? null : resource.getData();
  }
}
