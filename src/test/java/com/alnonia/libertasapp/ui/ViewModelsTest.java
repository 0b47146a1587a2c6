/*
 * Builds each view model through its factory's newInstance with real parts: AppModule's location
 * and Places clients, NetworkModule's client chain, or RepositoriesTest webservices given a
 * status, a body and a request counter. Each test triggers a load, then uses settle to run the
 * main looper until LiveData holds a value, and checks it. The backend from AppTestBase is started
 * once and its URL set as a system property before any test runs.
 */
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
import com.alnonia.libertasapp.data.local.LocalStorage_Factory;
import com.alnonia.libertasapp.data.model.BusStop;
import com.alnonia.libertasapp.data.model.Location;
import com.alnonia.libertasapp.data.remote.Webservice;
import com.alnonia.libertasapp.data.repository.BusLineRepository_Factory;
import com.alnonia.libertasapp.data.repository.BusPositionRepository_Factory;
import com.alnonia.libertasapp.data.repository.BusStationRepository_Factory;
import com.alnonia.libertasapp.di.AppModule;
import com.alnonia.libertasapp.di.NetworkModule;
import com.alnonia.libertasapp.ui.address_search.AddressSearchViewModel;
import com.alnonia.libertasapp.ui.address_search.AddressSearchViewModel_Factory;
import com.alnonia.libertasapp.ui.location_provider.UserLocationViewModel;
import com.alnonia.libertasapp.ui.location_provider.UserLocationViewModel_Factory;
import com.alnonia.libertasapp.ui.stations.StationsViewModel;
import com.alnonia.libertasapp.ui.lines.detail.LineDetailViewModel;
import com.alnonia.libertasapp.ui.lines.detail.LineDetailViewModel_Factory;
import com.alnonia.libertasapp.ui.stations.StationsViewModel_Factory;
import com.alnonia.libertasapp.ui.stations.detail.StationDetailViewModel;
import com.alnonia.libertasapp.ui.stations.detail.StationDetailViewModel_Factory;
import com.alnonia.libertasapp.util.Resource;
import com.alnonia.libertasapp.util.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import kotlin.Pair;

import okhttp3.OkHttpClient;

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
    // Built with AppModule's location client for app, as the running app does.
    UserLocationViewModel model =
        UserLocationViewModel_Factory.newInstance(app, AppModule.INSTANCE.provideFusedLocationProviderClient(app));

    model.getUserLocation();
    shadowOf(Looper.getMainLooper()).idle();
    // Without the location permission the request posts nothing, even after the looper has run.
    assertNull(model.getResource().getValue());

    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    model.getUserLocation();
    assertTrue(settle(() -> model.getResource().getValue() != null));
    // After the grant the same call posts the device position as a LatLng.
    assertEquals(new LatLng(42.6427, 18.1062), model.getResource().getValue().getData());
  }

  @Test
  public void stationsListTheStopsAndFindTheNearestWithItsDistance() {
    StationsViewModel model =
        StationsViewModel_Factory.newInstance(BusStationRepository_Factory.newInstance(RepositoriesTest.webservice()));
    // Nothing is called before this wait, so the model starts loading the stops when it is
    // created.
    assertTrue(settle(() -> model.getResource().getValue() != null));
    assertEquals(12, model.getResource().getValue().getData().size());

    model.findNearestStation(42.6427, 18.1062); // 0.001° (111.2 m) north of PILE
    assertTrue(settle(() -> model.getNearestStop().getValue() != null));
    Pair<BusStop, Double> nearest = model.getNearestStop().getValue();
    assertEquals("PILE", nearest.getFirst().getName());
    // 0.001° of latitude is about 111.2 m, and the 0.5 m tolerance allows for the distance formula
    // used.
    assertEquals(111.2, nearest.getSecond(), 0.5);
  }

  @Test
  public void placesSearchGivesPredictionsAndAPickPostsThePlaceLocation() {
    AddressSearchViewModel model = AddressSearchViewModel_Factory.newInstance(app,
        AppModule.INSTANCE.provideFusedLocationProviderClient(app), AppModule.INSTANCE.providePlacesClient(app));
    model.searchFor("Airport"); // Dubrovnik Airport lies outside the app's search bounds
    assertTrue(settle(() -> predictions(model) != null));
    // A query with no matches gives an empty list, not null.
    assertTrue(predictions(model).isEmpty());

    model.searchFor("Pile");
    assertTrue(settle(() -> predictions(model) != null && !predictions(model).isEmpty()));
    String placeId = predictions(model).get(0).getPlaceId();
    assertEquals("Pile Gate", predictions(model).get(0).getPrimaryText(null).toString());

    // getPlace(id) fetches the place, and getPlace() is the LiveData that receives its name and
    // Location pair.
    model.getPlace(placeId);
    assertTrue(settle(() -> model.getPlace().getValue() != null));
    assertEquals(new Pair<>("Pile Gate", new Location(42.64147, 18.10620)), model.getPlace().getValue());
  }

  private static LineDetailViewModel lineDetail(Webservice webservice) {
    return LineDetailViewModel_Factory.newInstance(BusLineRepository_Factory.newInstance(webservice),
        BusPositionRepository_Factory.newInstance(webservice), BusStationRepository_Factory.newInstance(webservice));
  }

  @Test
  public void lineDetailShowsOnlyTheLineOnScreenAndEndsOnAGroupWithoutLines() throws Exception {
    NetworkModule network = NetworkModule.INSTANCE;
    OkHttpClient slowTimetablesOf12 = network.provideOkHttpClient(LocalStorage_Factory.newInstance(app)).newBuilder()
        .addInterceptor(chain -> {
          if (chain.request().url().encodedPath().endsWith("itinerary/12")) {
            // parkNanos blocks the OkHttp thread before the call goes on; it may return early,
            // which only shortens the delay.
            LockSupport.parkNanos(500_000_000L);
          }
          return chain.proceed(chain.request());
        }).build();
    LineDetailViewModel model = lineDetail(network.provideWebService(network.provideRetrofit(slowTimetablesOf12)));
    List<Integer> shown = new ArrayList<>();
    model.getResource().observeForever(resource -> shown.add(resource.getData().getBusLine().getId()));
    model.getDataFor(1); // 1A: lines 11 and 12, the last one first
    settle(() -> model.getBusLine().getValue() != null);
    model.toggleLine(); // to line 11 while line 12 still loads
    assertTrue(settle(() -> shown.contains(11)));
    Thread.sleep(1000); // line 12's timetables arrive
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(11), shown);
    assertEquals(11, model.getBusLine().getValue().getId());

    AtomicInteger requests = new AtomicInteger();
    // When the backend lists no lines, getDataFor must post ERROR after exactly one request.
    LineDetailViewModel empty = lineDetail(RepositoriesTest.answering(200, "{\"lines\":[]}", requests));
    empty.getDataFor(1);
    assertTrue(settle(() -> empty.getResource().getValue() != null));
    assertEquals(Status.ERROR, empty.getResource().getValue().getStatus());
    assertEquals(1, requests.get());
  }

  @Test
  public void stationDetailAsksForArrivalsOnceEvery10sHoweverOftenItIsUpdated() throws Exception {
    AtomicInteger requests = new AtomicInteger();
    StationDetailViewModel model = StationDetailViewModel_Factory.newInstance(
        BusStationRepository_Factory.newInstance(RepositoriesTest.answering(200, "{\"lines\":[]}", requests)));
    BusStop pile = new BusStop("PILE", 1, null, null, new Location(42.6417, 18.1062), List.of());
    model.update(pile, null);
    // A second update comes before the first refresh; across 10 s of looper time exactly two
    // requests must result, so repeated updates do not multiply the refreshes.
    model.update(pile, 111.2); // updated again before the first refresh ran
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    settle(() -> requests.get() >= 2);
    // Waits a little longer so that any extra request is counted before the check.
    Thread.sleep(300); // lets any further request arrive
    assertEquals(2, requests.get());
  }

  private static List<? extends AutocompletePrediction> predictions(AddressSearchViewModel model) {
    // Null until the model posts a resource, which is what settle polls on.
    Resource<List<? extends AutocompletePrediction>> resource = model.getResource().getValue();
    return resource == null ? null : resource.getData();
  }
}
