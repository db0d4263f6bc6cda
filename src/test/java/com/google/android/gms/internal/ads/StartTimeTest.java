package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The start-time helper d_2: ESPN's UTC start times and the fantasy list's date/time show as date and clock text in
 * the device's zone.
 */
public class StartTimeTest {
    private TimeZone savedZone;

    @Before
    public void setZone() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void startTimesShowAsLocalDateAndClock() {
        assertEquals("Fri, 09 Apr", d_2.b("2021-04-09T14:00:00.000Z"));
        assertEquals("07:30 PM (Your Time)", d_2.e("2021-04-09T14:00:00.000Z") + "(Your Time)");
        assertEquals("Sat, 10 Apr", d_2.b("2021-04-09T20:00:00.000Z"));
        assertEquals("Fri, 09 Apr", d_2.c("2021-04-09"));
        assertEquals("07:30 PM ", d_2.g("2021-04-09" + "/" + "14:00"));
        assertEquals("", d_2.b("not a time"));
    }
}
