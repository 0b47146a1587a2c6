/*
 * Checks the live bus map home screen, the lines list in its sheet, and the line detail and
 * timetable pages. It compares what the UI shows with JSON read directly from BACKEND. map waits
 * for a fragment's SupportMapFragment to deliver its GoogleMap. served reads the endpoints the app
 * calls. idleFor advances the main looper's clock so timed refreshes run without real waiting.
 * redrawn tells replaced markers apart by identity. texts collects visible text depth first, open
 * taps a row of the lines list and waits for the detail's tabs, and stopNames reads the markers
 * tagged with a BusStop.
 */
package com.alnonia.libertasapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alnonia.libertasapp.AppTestBase;
import com.alnonia.libertasapp.R;
import com.alnonia.libertasapp.data.model.BusStop;
import com.alnonia.libertasapp.ui.bus_live_location.BusLiveLocationFragment;
import com.alnonia.libertasapp.ui.directions.DirectionsFragment;
import com.alnonia.libertasapp.ui.lines.LinesFragmentDirections;
import com.alnonia.libertasapp.ui.lines.detail.LineDetailFragment;
import com.alnonia.libertasapp.ui.lines.detail.LineDetailFragmentArgs;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The live bus map, the lines list in its sheet, line detail and timetable pages. */
public class LiveMapAndLinesTest extends AppTestBase {

  private static GoogleMap map(Fragment fragment) {
    // Atomic because the map callback sets the value while the wait below reads it.
    AtomicReference<GoogleMap> map = new AtomicReference<>();
    ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
    settle(() -> map.get() != null);
    return map.get();
  }

  private static JsonElement served(String path) throws IOException {
    // Fetches BACKEND.url() plus the path, decodes it as UTF-8 and parses the whole response as
    // one JSON value. The stream closes with the reader.
    try (InputStreamReader in = new InputStreamReader(new URL(BACKEND.url() + path).openStream(), "UTF-8")) {
      return new JsonParser().parse(in);
    }
  }

  private static List<String> servedLineNumbers() throws IOException {
    List<String> numbers = new ArrayList<>();
    // Keeps one line number per served bus, in served order, to compare with the marker titles in
    // map order.
    served("busLocations").getAsJsonArray()
        .forEach(bus -> numbers.add(bus.getAsJsonObject().getAsJsonObject("line").get("number").getAsString()));
    return numbers;
  }

  private static void idleFor(long millis) {
    // Runs the main looper's tasks that fall due within the given time, moving its clock forward
    // by that amount.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static boolean redrawn(GoogleMap map, Marker marker) {
    // Counts as redrawn when the map has no markers, or when its first marker is a different
    // object from the one recorded.
    return map.getMarkers().isEmpty() || map.getMarkers().get(0) != marker;
  }

  @Test
  public void busesBecomeMarkersRefreshedEvery20sTapShowsLine() throws Exception {
    // Read before launch and compared again afterwards, because the served positions can change
    // between two reads. The marker titles must match one of the two snapshots.
    List<String> before = servedLineNumbers();
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    GoogleMap map = map(currentFragment(activity));
    settle(() -> !map.getMarkers().isEmpty());
    List<String> titles = new ArrayList<>();
    map.getMarkers().forEach(marker -> titles.add(marker.getTitle()));
    assertTrue(titles.equals(before) || titles.equals(servedLineNumbers()));

    Marker marker = map.getMarkers().get(0);
    map.performMarkerClick(marker);
    View window = map.getInfoWindow();
    assertEquals(marker.getTitle(), ((TextView) window.findViewById(R.id.busNumberTextView)).getText().toString());
    String name = ((TextView) window.findViewById(R.id.busNameTextView)).getText().toString();
    int color = ((CardView) window.findViewById(R.id.busNumberCardView)).getCardBackgroundColor().getDefaultColor();
    // The snippet holds the line's name in upper case inside quotes. The window shows the same
    // name in a different case, so the window formats the name itself.
    assertTrue(marker.getSnippet().contains("\"" + name.toUpperCase() + "\"") && !name.equals(name.toUpperCase()));
    // Masking with 0xFFFFFF drops the alpha byte, so a colour of 0xFF1A2B3C must appear in the
    // snippet as "#1A2B3C".
    assertTrue(marker.getSnippet().contains(String.format("\"#%06X\"", color & 0xFFFFFF)));

    Thread.sleep(1100); // the backend's clock moves on, so each next answer differs
    // Ten seconds after launch, half of the 20 s refresh period has passed.
    idleFor(10000);
    Marker first = map.getMarkers().get(0);
    controller.pause().resume(); // fetches now; the loop queued before the pause must not run on
    assertTrue(settle(() -> redrawn(map, first)));
    Marker second = map.getMarkers().get(0);
    Thread.sleep(1100);
    // Twelve seconds after resume, the loop queued before the pause would have come due about 20 s
    // after launch. The loop started at resume is not due until 20 s. No redraw, as the assertSame
    // checks, shows the old loop was cancelled.
    idleFor(12000);
    settle(() -> redrawn(map, second));
    assertSame(second, map.getMarkers().get(0));
    // Eight more seconds makes 20 s since resume, so the refresh must now redraw.
    idleFor(8000);
    assertTrue(settle(() -> redrawn(map, second)));
  }

  @Test
  public void locationFabAsksPermissionAndMovesCamera() {
    MainActivity activity = launch();
    GoogleMap map = map(currentFragment(activity));
    // Gives the map screen time to make its location permission request.
    idleFor(200);
    assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location gruz = new Location(LocationManager.GPS_PROVIDER);
    gruz.setLatitude(42.658);
    gruz.setLongitude(18.0868);
    // Grants the permission and sets a last known GPS fix. The fab must then move the camera to
    // exactly that point.
    shadowOf(activity.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, gruz);
    activity.findViewById(R.id.userLocationFab).performClick();
    assertTrue(settle(() -> map.getCameraPosition().target.equals(new LatLng(42.658, 18.0868))));
  }

  @Test
  public void searchShownByNavigationFeatureCameraAndSheetKept() {
    MainActivity activity = launch();
    GoogleMap map = map(currentFragment(activity));
    View search = activity.findViewById(R.id.searchButton);
    assertTrue(settle(() -> search.getVisibility() == View.VISIBLE)); // the backend serves Navigation on

    map.performCameraGesture(CameraUpdateFactory.newLatLngZoom(new LatLng(42.65, 18.08), 16f));
    idleFor(1000);
    search.performClick();
    assertTrue(settle(() -> currentFragment(activity) instanceof DirectionsFragment));
    activity.onBackPressed();
    settle(() -> currentFragment(activity) instanceof BusLiveLocationFragment);
    GoogleMap back = map(currentFragment(activity));
    // Going back builds a new map, yet it must keep the camera target and zoom from before the
    // directions screen. The lines sheet must stay collapsed.
    assertTrue(back != map && back.getCameraPosition().target.equals(new LatLng(42.65, 18.08)));
    assertEquals(16f, back.getCameraPosition().zoom, 0f);
    assertEquals(BottomSheetBehavior.STATE_COLLAPSED,
        BottomSheetBehavior.from(activity.findViewById(R.id.linesBottomSheetFragment)).getState());
  }

  /**
   * A TextView adds its text whatever its own visibility. A ViewGroup is searched only when
   * visible, so hidden sections of the layout add nothing.
   */
  private static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }

  private static LineDetailFragment open(MainActivity activity, int row) {
    RecyclerView lines = activity.findViewById(R.id.linesRecyclerView);
    // Waits until the list has a child at this row before clicking it.
    settle(() -> lines.getChildCount() > row);
    lines.getChildAt(row).performClick();
    settle(() -> currentFragment(activity) instanceof LineDetailFragment);
    LineDetailFragment detail = (LineDetailFragment) currentFragment(activity);
    // Returns only once the tab layout has at least one tab.
    settle(() -> ((TabLayout) detail.requireView().findViewById(R.id.tabLayout)).getTabCount() > 0);
    return detail;
  }

  private static List<String> stopNames(GoogleMap map) {
    // Only stop markers carry a BusStop tag. Untagged markers are counted as live buses in the
    // test below.
    return map.getMarkers().stream().filter(m -> m.getTag() != null).map(m -> ((BusStop) m.getTag()).getName()).collect(Collectors.toList());
  }

  @Test
  public void tappedGroupShowsRouteStopsBusTogglesAndOpensStop() {
    LineDetailFragment detail = open(launch(), 0); // 1A: lines 11 and 12, the last one first
    assertEquals(1, LineDetailFragmentArgs.fromBundle(detail.requireArguments()).getGroupId());
    GoogleMap map = map(detail);
    List<String> shown = texts(detail.requireView());
    assertTrue(shown.contains("Autobusni Kolodvor - Pile"));
    List<String> stops = stopNames(map);
    assertEquals(List.of("AUTOBUSNI KOLODVOR", "KANTAFIG", "GRUŽ", "MERCANTE", "BONINOVO", "PILE"), stops);
    List<LatLng> route = map.getPolylines().get(0).getPoints();
    // Seven route points against six stops, so the points are not simply the stop positions.
    assertEquals(7, route.size());
    // An untagged marker, the live bus, must be on the map exactly when the page says live
    // location is available.
    assertEquals(shown.contains("Live location available") ? 1 : 0, map.getMarkers().stream().filter(m -> m.getTag() == null).count());

    // The toggle reverses the direction. The stops must appear in reverse order, and the new
    // polyline must start at the old route's last point, index 6.
    Collections.reverse(stops);
    detail.requireView().findViewById(R.id.toggleLineButton).performClick();
    settle(() -> texts(detail.requireView()).contains("Pile - Autobusni Kolodvor") && stopNames(map).equals(stops));
    assertEquals(stops, stopNames(map));
    assertEquals(1, map.getPolylines().size());
    assertEquals(route.get(6), map.getPolylines().get(0).getPoints().get(0));

    Marker stop = map.getMarkers().stream().filter(m -> m.getTag() != null).findFirst().get();
    map.performMarkerClick(stop);
    View station = detail.getChildFragmentManager().findFragmentById(R.id.stationDetailBottomSheetFragment).requireView();
    assertTrue(settle(() -> texts(station).contains(((BusStop) stop.getTag()).getCapitalizedName())));
    // Opening a stop's sheet hides the detail's own bottom sheet.
    assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(detail.requireView().findViewById(R.id.detailBottomSheet)).getState());
  }

  @Test
  @Config(qualifiers = "w360dp-h800dp") // a phone's height leaves the page room for its rows
  public void todaysTimetablePageShowsTimesNotesAndMarksNext() throws IOException {
    MainActivity activity = launch();
    LineDetailFragment detail = open(activity, 0);
    ViewPager2 pager = detail.requireView().findViewById(R.id.viewPager);
    // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which equals
    // the position unless the adapter overrides getItemId.
    String tag = "f" + pager.getCurrentItem();
    settle(() -> detail.getChildFragmentManager().findFragmentByTag(tag) != null);
    JsonObject table = served("itinerary/12").getAsJsonObject().getAsJsonArray("timetables")
        .get(pager.getCurrentItem()).getAsJsonObject();
    // Because service days start at 04:00, an hour such as Saturday 02:00 becomes Friday 22:00 and
    // counts as a weekday.
    DayOfWeek day = LocalDateTime.now().minusHours(4).getDayOfWeek(); // service days start at 04:00
    assertTrue(table.get("applies").toString().contains(day == DayOfWeek.SATURDAY ? "saturday" : day == DayOfWeek.SUNDAY ? "sunday" : "weekday"));
    assertEquals("Saturday, Sunday, Holiday", ((TabLayout) detail.requireView().findViewById(R.id.tabLayout)).getTabAt(1).getText().toString());

    View page = detail.getChildFragmentManager().findFragmentByTag(tag).requireView();
    assertEquals(table.getAsJsonArray("notes").get(0).getAsJsonObject().get("value").getAsString(),
        ((TextView) page.findViewById(R.id.timetableNotesTextView)).getText().toString());
    RecyclerView rows = page.findViewById(R.id.timeTableRecyclerView);
    settle(() -> rows.getChildCount() > 0);
    assertEquals(table.getAsJsonArray("times").size(), rows.getAdapter().getItemCount());
    List<String> marked = new ArrayList<>();
    // Only laid-out rows are checked. The next departure has to be among them for exactly one row
    // to carry the upcomingTime colour.
    for (int i = 0; i < rows.getChildCount(); i++) {
      TextView row = (TextView) rows.getChildAt(i);
      assertEquals(table.getAsJsonArray("times").get(rows.getChildAdapterPosition(row)).getAsString(), row.getText().toString());
      if (row.getCurrentTextColor() == activity.getColor(R.color.upcomingTime)) {
        marked.add(row.getText().toString());
      }
    }
    assertEquals(1, marked.size());
    assertTrue(texts(detail.requireView()).contains("Next departure: " + marked.get(0)));
  }

  @Test
  public void backendErrorShowsAsToast() {
    MainActivity activity = launch();
    Navigation.findNavController(activity, R.id.nav_host_fragment)
        .navigate(LinesFragmentDirections.Companion.actionGlobalLineDetailFragment(99));
    assertTrue(settle(() -> ShadowToast.getTextOfLatestToast() != null));
    assertEquals("Not Found", ShadowToast.getTextOfLatestToast()); // the HTTP status of the 404
  }
}
