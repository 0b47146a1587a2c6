/*
 * Starts MainActivity under Robolectric against the test backend and checks the navigation host.
 * It covers the start screen, bottom navigation to the stations and settings screens with the
 * action bar hidden each time, view links whose host is the app's or another one, and whether a
 * recreated activity keeps its current destination.
 */
package com.alnonia.libertasapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.alnonia.libertasapp.ui.MainActivity;
import com.alnonia.libertasapp.ui.bus_live_location.BusLiveLocationFragment;
import com.alnonia.libertasapp.ui.settings.SettingsFragment;
import com.alnonia.libertasapp.ui.stations.StationsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

  @Test
  public void startsOnLiveMapAndBottomNavigationReachesTheTopLevelScreens() {
    // Checks that the application object built its theme manager before any activity is started.
    assertNotNull(((App) RuntimeEnvironment.getApplication()).getThemeManager());

    MainActivity activity = launch();
    assertTrue(currentFragment(activity) instanceof BusLiveLocationFragment);
    assertFalse(activity.getSupportActionBar().isShowing());

    BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
    nav.setSelectedItemId(R.id.stationsFragment);
    // settle's result is ignored here; the assertTrue after it is what fails if the switch does
    // not happen within 5 s.
    settle(() -> currentFragment(activity) instanceof StationsFragment);
    assertTrue(currentFragment(activity) instanceof StationsFragment);
    assertFalse(activity.getSupportActionBar().isShowing());

    nav.setSelectedItemId(R.id.settingsFragment);
    settle(() -> currentFragment(activity) instanceof SettingsFragment);
    assertTrue(currentFragment(activity) instanceof SettingsFragment);
    assertFalse(activity.getSupportActionBar().isShowing());
  }

  @Test
  public void deepLinkWithLibertasOpensStations() {
    // The host uses a capital L, and the test expects this link to open the stations screen
    // anyway; URI hosts are case-insensitive.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.Libertas.hr/stops"))).setup().get();
    settle(() -> currentFragment(activity) instanceof StationsFragment);
    assertTrue(currentFragment(activity) instanceof StationsFragment);
  }

  @Test
  public void recreatedActivityKeepsItsScreenInsteadOfFollowingTheDeepLinkAgain() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.libertas.hr/stops"))).setup();
    settle(() -> currentFragment(controller.get()) instanceof StationsFragment);
    ((BottomNavigationView) controller.get().findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.settingsFragment);
    // The settings screen is selected so that, after recreation, the expected destination differs
    // from the one the link opens.
    settle(() -> currentFragment(controller.get()) instanceof SettingsFragment);
    controller.recreate(); // e.g. the device is rotated
    shadowOf(Looper.getMainLooper()).idle();
    NavController navController = Navigation.findNavController(controller.get(), R.id.nav_host_fragment);
    // If the link were followed again on recreation, the destination would be the stations screen
    // and this check would fail.
    assertEquals(R.id.settingsFragment, navController.getCurrentDestination().getId());
  }

  @Test
  public void otherViewLinkStaysOnLiveMap() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/stops"))).setup().get();
    // settle(() -> false) always waits the full 5 s, which gives any navigation time to happen
    // before the check.
    settle(() -> false);
    // A link whose host is not the app's leaves the start destination unchanged.
    assertEquals(R.id.busLiveLocationFragment,
        androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
            .getCurrentDestination().getId());
  }
}
