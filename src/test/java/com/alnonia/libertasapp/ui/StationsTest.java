/*
 * Drives the stations screen from launch. Each test starts MainActivity, switches the bottom
 * navigation to the stations tab and waits for the map to carry all 12 stop markers. It then taps
 * markers or the map and reads the visible texts of the detail sheet. Helpers find a marker by
 * exact position, the detail fragment inside the stations fragment, and its view model through the
 * sheet's data binding. The tests cover the sheet's contents and refresh while open, cluster zoom,
 * the nearest stop from a granted device location, and the no-arrivals banner with the arrivals
 * feature switched off.
 */
package com.alnonia.libertasapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.alnonia.libertasapp.AppTestBase;
import com.alnonia.libertasapp.R;
import com.alnonia.libertasapp.databinding.BusStationDetailBottomSheetBinding;
import com.alnonia.libertasapp.ui.stations.StationsFragment;
import com.alnonia.libertasapp.ui.stations.detail.StationDetailFragment;
import com.alnonia.libertasapp.ui.stations.detail.StationDetailViewModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class StationsTest extends AppTestBase {
  private StationsFragment stations;
  /**
   * Set from the getMapAsync callback; openStations waits until it is non-null.
   */
  private GoogleMap map;

  private void openStations() {
    MainActivity activity = launch();
    ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.stationsFragment);
    settle(() -> currentFragment(activity) instanceof StationsFragment);
    stations = (StationsFragment) currentFragment(activity);
    ((SupportMapFragment) stations.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
    // At the starting zoom each of the 12 stops has its own marker; clusterTapZoomsIn relies on
    // that count to see clusters form.
    settle(() -> map != null && map.getMarkers().size() == 12);
  }

  private Marker markerAt(double lat, double lng) {
    // LatLng equality is exact, so the coordinates must match the stop positions to the digit;
    // get() throws NoSuchElementException when no marker sits there.
    return map.getMarkers().stream().filter(m -> m.getPosition().equals(new LatLng(lat, lng))).findFirst().get();
  }

  private StationDetailFragment detail() {
    return (StationDetailFragment) stations.getChildFragmentManager().findFragmentById(R.id.detailBottomSheetFragment);
  }

  private StationDetailViewModel detailViewModel() {
    // The view model is read back from the sheet's binding, so this needs the sheet's view to
    // exist.
    return DataBindingUtil.<BusStationDetailBottomSheetBinding>getBinding(detail().getView()).getData();
  }

  private List<String> shown() {
    return texts(detail().getView());
  }

  /** The texts of the visible text views under view, in layout order. */
  static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    // Visibility is checked at each level, so a GONE or INVISIBLE parent hides its whole subtree,
    // and any TextView subclass counts as a text.
    if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }

  @Test
  public void stopTapOpensItsDetailWithLinesAndSortedArrivalsRefreshedWhileOpen() {
    openStations();
    Marker pile = markerAt(42.6417, 18.1062);
    map.performMarkerClick(pile);
    settle(() -> shown().contains("Upcoming arrivals"));
    assertEquals(Float.valueOf(BitmapDescriptorFactory.HUE_RED), pile.getIcon().getHue());
    List<String> texts = shown(); // title, subtitle, the line groups at Pile, then rows of number, name, "N min"
    assertEquals(List.of("Pile", "1A, 6", "1A", "Pile - Autobusni Kolodvor", "6", "Ploče - Babin Kuk"),
        texts.subList(0, 6));
    List<Integer> minutes = new ArrayList<>();
    // Arrival rows follow the heading in threes of number, name and minutes, so the minutes sit at
    // heading + 3, + 6 and so on; a heading at index 8 gives minutes at 11 and 14.
    for (int i = texts.indexOf("Upcoming arrivals") + 3; i < texts.size(); i += 3) {
      minutes.add(Integer.valueOf(texts.get(i).replace(" min", "")));
    }
    assertTrue(minutes.size() >= 2); // lines 11 and 12 run round the clock
    // A list equal to its own sorted copy means the arrivals come in ascending minutes.
    assertEquals(minutes.stream().sorted().collect(Collectors.toList()), minutes);

    int[] answers = {0};
    // Counts every resource posted from now on; open is the count right after subscribing, which
    // already includes any current value.
    detailViewModel().getResource().observeForever(resource -> answers[0]++);
    int open = answers[0];
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    // Advancing the looper clock by 10 s lets a periodic refresh fire while the sheet is open.
    looper.idleFor(Duration.ofSeconds(10));
    assertTrue(settle(() -> answers[0] > open));
    map.performMapClick(new LatLng(42.65, 18.09)); // closes the sheet
    looper.idleFor(Duration.ofSeconds(10));
    // A condition that never holds makes settle run the looper for its full 5 s, so late answers
    // land before closed is taken.
    settle(() -> false);
    int closed = answers[0];
    looper.idleFor(Duration.ofSeconds(30));
    // With the sheet closed, 30 s of looper time must bring no new resource, so the refresh stops
    // with the sheet.
    assertFalse(settle(() -> answers[0] > closed));
  }

  @Test
  public void clusterTapZoomsIn() {
    openStations();
    // Zooming out to 11 merges nearby stops into clusters, so fewer than 12 markers show.
    map.performCameraGesture(CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target, 11f));
    settle(() -> map.getMarkers().size() < 12);
    int clustered = map.getMarkers().size();
    map.performMarkerClick(map.getMarkers().get(0));
    // Tapping the first marker must raise both the marker count and the zoom above 11.
    assertTrue(settle(() -> map.getMarkers().size() > clustered));
    assertTrue(map.getCameraPosition().zoom > 11f);
  }

  @Test
  public void nearestStopOpensWithItsDistance() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(42.6407); // 0.001° (111 m) south of Pile
    location.setLongitude(18.1062);
    shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    openStations();
    // The title carries the distance in whole metres and opens without any tap, and it must be the
    // first text of the sheet.
    settle(() -> shown().contains("Pile (111 m)"));
    assertEquals("Pile (111 m)", shown().get(0));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void arrivalsShowTheBannerWhenNoneComeAndNothingWhileTheFeatureIsOff() {
    openStations();
    map.performMarkerClick(markerAt(42.6612, 18.093)); // NUNCIJATA: its only line has no departures
    settle(() -> shown().contains("No upcoming arrivals"));
    assertEquals(List.of("Nuncijata", "9", "No upcoming arrivals"), shown());

    ((MutableLiveData<Boolean>) detail().getAppFeatureManager().isArrivalsFeatureEnabled()).setValue(false);
    // With arrivals switched off, tapping a stop still opens the sheet with the stop but without
    // the arrivals part.
    map.performMarkerClick(markerAt(42.6417, 18.1062));
    settle(() -> shown().contains("Pile"));
    assertFalse(shown().contains("No upcoming arrivals")); // the arrivals part is gone
    // settle returning false means the arrivals list stayed empty for the full 5 s; a null
    // resource or data would throw and fail the test instead.
    assertFalse(settle(() -> !detailViewModel().getResource().getValue().getData().isEmpty()));
  }
}
