/*
 * Drives the directions screen of MainActivity under Robolectric. The two ends are chosen through
 * address search or the map picker, or set directly on the SharedViewModel scoped to the main
 * navigation graph. The tests then check the map's markers and polylines, the title, the step rows
 * and the search container. openDirections and search both finish with awaitDirections, which
 * waits for DirectionsFragment and fetches its map again, so that map always belongs to the
 * fragment on screen. rows binds each adapter position into a new holder, so it reads every step
 * whether or not it is laid out.
 */
package com.alnonia.libertasapp.ui;

import static com.alnonia.libertasapp.ui.StationsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonia.libertasapp.AppTestBase;
import com.alnonia.libertasapp.R;
import com.alnonia.libertasapp.data.model.Location;
import com.alnonia.libertasapp.ui.address_search.AddressSearchFragment;
import com.alnonia.libertasapp.ui.directions.DirectionsFragment;
import com.alnonia.libertasapp.ui.location_picker.LocationPickerFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DirectionsTest extends AppTestBase {
  /**
   * These coordinates are also the position expected for the first marker in the route test.
   */
  private static final Location PILE_GATE = new Location(42.64147, 18.1062);
  private static final Location BUS_STATION = new Location(42.6617, 18.0857);
  private MainActivity activity;
  private GoogleMap map;

  private void openDirections() {
    activity = launch();
    View search = activity.findViewById(R.id.searchButton);
    // Clicks only after the button has become visible.
    settle(() -> search.getVisibility() == View.VISIBLE);
    search.performClick();
    awaitDirections();
  }

  private void awaitDirections() {
    settle(() -> currentFragment(activity) instanceof DirectionsFragment);
    awaitMap();
  }

  private void awaitMap() {
    // Cleared first so the wait below cannot pass on a map left over from a previous fragment.
    map = null;
    ((SupportMapFragment) currentFragment(activity).getChildFragmentManager().findFragmentById(R.id.map))
        .getMapAsync(m -> map = m);
    settle(() -> map != null);
  }

  private SharedViewModel shared() {
    // The provider is scoped to the back stack entry of main_navigation_flow_graph, which returns
    // the instance the fragments in that graph share. An activity-scoped provider would give a
    // different instance.
    return new ViewModelProvider(Navigation.findNavController(activity, R.id.nav_host_fragment)
        .getBackStackEntry(R.id.main_navigation_flow_graph)).get(SharedViewModel.class);
  }

  private void openSearch(int card) {
    activity.findViewById(card).performClick();
    settle(() -> currentFragment(activity) instanceof AddressSearchFragment);
  }

  private void search(int card, String query, String place) {
    openSearch(card);
    ((EditText) activity.findViewById(R.id.searchEditText)).setText(query);
    RecyclerView places = activity.findViewById(R.id.placesRecyclerView);
    settle(() -> places.getChildCount() > 0);
    // Clicks every row whose texts include place. If none match, the search screen stays open and
    // the wait in awaitDirections does not see DirectionsFragment.
    for (int i = 0; i < places.getChildCount(); i++) {
      if (texts(places.getChildAt(i)).contains(place)) {
        places.getChildAt(i).performClick();
      }
    }
    awaitDirections();
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void searchedEndsGiveARouteWithMarkersPolylinesAndStepRows() {
    openDirections();
    search(R.id.departureCardView, "Pile", "Pile Gate");
    assertEquals(new Pair<>("Pile Gate", PILE_GATE), shared().getDirectionsFragmentDepartureValue());
    settle(() -> false); // one end still empty: nothing is asked for
    assertTrue(map.getMarkers().isEmpty());
    assertEquals("", text(R.id.directionsTitleTextView));

    search(R.id.destinationCardView, "Bus", "Dubrovnik Bus Station");
    assertEquals(new Pair<>("Dubrovnik Bus Station", BUS_STATION), shared().getDirectionsFragmentDestinationValue());
    assertEquals("Pile Gate → Dubrovnik Bus Station", text(R.id.directionsTitleTextView));
    // Three polylines: walking, bus and walking.
    settle(() -> map.getPolylines().size() == 3);
    List<Marker> markers = map.getMarkers(); // start, the bus stops, end
    assertEquals(new LatLng(42.64147, 18.1062), markers.get(0).getPosition());
    assertEquals(new LatLng(42.6617, 18.0857), markers.get(markers.size() - 1).getPosition());
    List<Polyline> lines = map.getPolylines(); // walking (dotted), bus, walking
    // The walking legs carry a dash pattern and the bus leg has none, which tells them apart.
    assertTrue(lines.get(0).getPattern() != null && lines.get(1).getPattern() == null && lines.get(2).getPattern() != null);

    assertEquals(List.of("Departure", "Walk 26 m (1 min)", "1A", "Walk 421 m (6 min)", "You have arrived"), rows());

    View container = activity.findViewById(R.id.search_container_layout);
    // Once a route is shown, the search container sits moved up by its own height. The menu item
    // brings it back to 0. The 0.5 tolerance covers float rounding.
    assertEquals(-container.getHeight(), container.getTranslationY(), 0.5);
    shadowOf(activity).clickMenuItem(R.id.toggleSearchItem);
    settle(() -> container.getTranslationY() == 0);
    assertEquals(0, container.getTranslationY(), 0.5);
  }

  /** The first text of each step row. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private List<String> rows() {
    RecyclerView steps = activity.findViewById(R.id.directionsRecyclerView);
    RecyclerView.Adapter adapter = steps.getAdapter();
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      // Holders are created and bound directly instead of read from laid-out children, so rows off
      // screen are counted too.
      RecyclerView.ViewHolder holder = adapter.createViewHolder(steps, adapter.getItemViewType(i));
      adapter.bindViewHolder(holder, i);
      // Only the first text of each row is kept, for example the line number of a bus row.
      rows.add(texts(holder.itemView).get(0));
    }
    return rows;
  }

  @Test
  public void tripWithAChangeShowsItsTransferRowBetweenTheBuses() {
    activity = launch();
    // PLOČE to AUTOBUSNI KOLODVOR: line 6 (21) then 1A (11), changing where both call, with no walking
    shared().setDirectionsFragmentDepartureValue(new Pair<>("PLOČE", new Location(42.6423, 18.1098)));
    shared().setDirectionsFragmentDestinationValue(new Pair<>("AUTOBUSNI KOLODVOR", new Location(42.6595, 18.0746)));
    Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_global_directionsFragment);
    awaitDirections();
    settle(() -> map.getPolylines().size() == 4); // walking, bus, bus, walking
    List<String> rows = rows();
    assertEquals("Departure", rows.get(0));
    assertEquals(List.of("6", "1A"), List.of(rows.get(2), rows.get(4)));
    // The transfer time depends on the timetable, so only the row's form is checked.
    assertTrue(rows.get(3), rows.get(3).matches("Transfer \\(\\d+ min\\)"));
    assertEquals("You have arrived", rows.get(6));
  }

  @Test
  public void pickedMapCentreBecomesTheDestination() {
    openDirections();
    openSearch(R.id.destinationCardView);
    activity.findViewById(R.id.pickOnMapTextView).performClick();
    settle(() -> currentFragment(activity) instanceof LocationPickerFragment);
    awaitMap();
    // Moves the camera so the picker's centre is 42.655, 18.085. The confirm button takes that
    // centre as the destination.
    map.performCameraGesture(CameraUpdateFactory.newLatLngZoom(new LatLng(42.655, 18.085), 15f));
    activity.findViewById(R.id.confirmButton).performClick();
    awaitDirections();
    assertEquals("Location on map", text(R.id.destinationTextView));
    assertEquals(new Location(42.655, 18.085), shared().getDirectionsFragmentDestinationValue().getSecond());
  }

  @Test
  public void routeErrorShowsAsToast() {
    // BACKEND.url() ends in /api/, so dropping that segment makes request paths miss and get 404.
    // The activity launched while this is set builds its client with that URL. The property is
    // restored in finally.
    System.setProperty("libertas.api.url", BACKEND.url().replace("/api/", "/")); // every call answers 404
    try {
      activity = launch();
    } finally {
      System.setProperty("libertas.api.url", BACKEND.url());
    }
    shared().setDirectionsFragmentDepartureValue(new Pair<>("Pile Gate", PILE_GATE));
    shared().setDirectionsFragmentDestinationValue(new Pair<>("Dubrovnik Bus Station", BUS_STATION));
    Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_global_directionsFragment);
    awaitDirections();
    View progress = activity.findViewById(R.id.progressBarFrameLayout);
    // A hidden progress bar shows the request has finished, so the toast can be checked.
    assertTrue(settle(() -> progress.getVisibility() == View.GONE));
    assertEquals("Not Found", ShadowToast.getTextOfLatestToast()); // the HTTP status message
    assertTrue(map.getMarkers().isEmpty());
    // After the error the departure card is enabled again.
    assertTrue(activity.findViewById(R.id.departureCardView).isEnabled()); // ends can be picked again
  }
}
