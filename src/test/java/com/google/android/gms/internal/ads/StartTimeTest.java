/*
 * Checks the start-time helper's date and clock text under a fixed default zone, so the expected
 * strings don't depend on the machine running the test.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * StartTimeHelper: ESPN's UTC start times and the fantasy list's date/time show as date and clock text in
 * the device's zone.
 */
public class StartTimeTest {
    private TimeZone savedZone;

    @Before
    public void setZone() {
        savedZone = TimeZone.getDefault();
        // Kolkata is UTC+5:30, so 14:00 UTC reads 07:30 PM and 20:00 UTC passes local midnight,
        // moving the date one day on.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void restoreZone() {
        // Restores the saved zone so later tests in the same JVM see the machine's own default
        // again.
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void startTimesShowAsLocalDateAndClock() {
        assertEquals("Fri, 09 Apr", StartTimeHelper.localDate("2021-04-09T14:00:00.000Z"));
        // localTime must end with a space, since adding the label directly yields the expected
        // text.
        assertEquals("07:30 PM (Your Time)", StartTimeHelper.localTime("2021-04-09T14:00:00.000Z") + "(Your Time)");
        assertEquals("Sat, 10 Apr", StartTimeHelper.localDate("2021-04-09T20:00:00.000Z"));
        assertEquals("Fri, 09 Apr", StartTimeHelper.fantasyDate("2021-04-09"));
        assertEquals("07:30 PM ", StartTimeHelper.fantasyTime("2021-04-09" + "/" + "14:00"));
        assertEquals("", StartTimeHelper.localDate("not a time"));
    }
}
