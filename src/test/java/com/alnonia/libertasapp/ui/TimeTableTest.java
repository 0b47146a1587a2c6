/*
 * Checks which departure TimeTable treats as upcoming by shifting the default time zone until the
 * local clock reads a chosen time, and restores the zone after each test.
 */
package com.alnonia.libertasapp.ui;

import static org.junit.Assert.assertEquals;

import com.alnonia.libertasapp.data.model.TimeTable;

import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What "upcoming" and "next departure" mean at a given local clock. */
@RunWith(RobolectricTestRunner.class)
public class TimeTableTest {
  private final TimeZone zone = TimeZone.getDefault();

  @After
  public void restoreZone() {
    TimeZone.setDefault(zone);
  }

  /** Sets the default time zone so that the local clock reads hour:minute. */
  private static void clockAt(int hour, int minute) {
    // Offset in minutes is the wanted minute of day minus the current UTC one, folded into
    // -720..719; wanting 10:00 (600) at 08:30 UTC (510) gives 90, that is GMT+01:30.
    long offset = Math.floorMod(hour * 60 + minute - System.currentTimeMillis() / 60000 % 1440 + 720, 1440) - 720;
    TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
        offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
  }

  private static TimeTable table(List<String> times) {
    return new TimeTable(List.of(), List.of(), times);
  }

  @Test
  public void upcomingIsFirstDepartureAheadInServiceDayFrom0400() {
    TimeTable table = table(List.of("05:00", "09:50", "10:20", "23:45", "00:30"));
    clockAt(10, 0);
    assertEquals(2, table.getUpcomingTimeIndex());
    assertEquals("10:20", table.getNextDepartureTime());
    clockAt(23, 50);
    // Times after midnight count as the end of the service day, so at 23:50 the next one is 00:30,
    // not 05:00.
    assertEquals("00:30", table.getNextDepartureTime());
    clockAt(0, 10);
    assertEquals(4, table.getUpcomingTimeIndex());
    clockAt(1, 0);
    // At 01:00 the last departure has passed, so the day starts again at index 0.
    assertEquals(0, table.getUpcomingTimeIndex());
    assertEquals("", table(List.of()).getNextDepartureTime());
  }

}
