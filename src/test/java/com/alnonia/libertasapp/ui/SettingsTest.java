/*
 * Checks the settings screen reached from the bottom navigation. The theme choice must survive a
 * new run of App.onCreate. The contact rows must start view, mail and dial intents. Without a mail
 * app or store, nothing starts or an error is logged. openSettings waits for the radio buttons to
 * exist and clears the activities started so far, so getNextStartedActivity only returns intents
 * from the clicks under test.
 */
package com.alnonia.libertasapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.alnonia.libertasapp.App;
import com.alnonia.libertasapp.AppTestBase;
import com.alnonia.libertasapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class SettingsTest extends AppTestBase {

  private static MainActivity openSettings() {
    MainActivity activity = launch();
    ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.settingsFragment);
    // The dark radio button existing shows the settings screen has been inflated.
    settle(() -> activity.findViewById(R.id.darkRadioButton) != null);
    shadowOf(activity).clearNextStartedActivities();
    return activity;
  }

  @Test
  public void themeChoiceIsSavedAppliedAndRestoredAtNextStart() {
    MainActivity activity = openSettings();
    activity.findViewById(R.id.darkRadioButton).performClick();
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

    // Resets the mode and runs App.onCreate again. The dark mode can then only come back from the
    // saved choice.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    ((App) RuntimeEnvironment.getApplication()).onCreate();
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    assertTrue(((RadioButton) openSettings().findViewById(R.id.darkRadioButton)).isChecked());
  }

  @Test
  public void contactRowsFireTheirIntents() {
    MainActivity activity = openSettings();
    // A matching ACTION_SENDTO filter for mailto is registered on a new activity, so the email row
    // finds a mail app. Without it, as the next test shows, nothing starts.
    IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
    mail.addCategory(Intent.CATEGORY_DEFAULT);
    mail.addDataScheme("mailto");
    ComponentName mailApp = new ComponentName("mail.app", "mail.app.Compose");
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mailApp);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mailApp, mail);

    activity.findViewById(R.id.websiteView).performClick();
    assertEquals("https://www.transit-company.example", shadowOf(activity).getNextStartedActivity().getDataString());
    activity.findViewById(R.id.developerView).performClick();
    assertEquals("https://www.app-developer.example", shadowOf(activity).getNextStartedActivity().getDataString());
    activity.findViewById(R.id.emailView).performClick();
    Intent email = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, email.getAction());
    // The recipient goes in the EXTRA_EMAIL string array, not in the mailto data.
    assertEquals("info@transit-company.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    activity.findViewById(R.id.contactView).performClick();
    Intent dial = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    // The number is read from the scheme-specific part of the dial intent's data URI.
    assertEquals("+38520123456", dial.getData().getSchemeSpecificPart());
  }

  @Test
  public void emailRowDoesNothingWithoutAnEmailApp() {
    MainActivity activity = openSettings();
    activity.findViewById(R.id.emailView).performClick();
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void rateWithoutAStoreLogsTheFailure() {
    MainActivity activity = openSettings();
    activity.findViewById(R.id.rateCardView).performClick();
    // With no store to open, the only sign of the failure is an error-level log under the
    // LibertasApp tag.
    assertTrue(settle(() -> ShadowLog.getLogsForTag("LibertasApp").stream()
        .anyMatch(log -> log.type == android.util.Log.ERROR)));
  }
}
