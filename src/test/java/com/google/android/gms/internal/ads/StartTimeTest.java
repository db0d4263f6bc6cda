package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import liveline.ipl2021.espnapi.Match;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The start-time helper d_2: the upcoming fixtures sort by time to start (d), and ESPN's UTC start times and the
 * fantasy list's date/time show as date and clock text in the device's zone. (The fixtures fragments and adapters
 * that call it are not in the build yet: the sort below is the one StartTimeComparator and UpcomingMatchComparator
 * do, Long.compare of d(startTime) through an instance.)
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

    private static Match match(long startMillis) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        Match match = new Match();
        match.startTime = iso.format(new Date(startMillis));
        return match;
    }

    @Test
    public void upcomingFixturesSortByTimeToStart() {
        long now = System.currentTimeMillis();
        final d_2 timeParser = new d_2();
        ArrayList<Match> matches = new ArrayList<>();
        Match inTwoDays = match(now + 2 * 86_400_000L);
        Match inTwoHours = match(now + 2 * 3_600_000L);
        Match yesterday = match(now - 86_400_000L);
        matches.add(inTwoDays);
        matches.add(inTwoHours);
        matches.add(yesterday);
        Collections.sort(matches, new Comparator<Match>() {
            @Override
            public int compare(Match a, Match b) {
                return Long.compare(Long.parseLong(String.valueOf(timeParser.d(a.startTime))),
                        Long.parseLong(String.valueOf(timeParser.d(b.startTime))));
            }
        });
        assertEquals(yesterday, matches.get(0));
        assertEquals(inTwoHours, matches.get(1));
        assertEquals(inTwoDays, matches.get(2));

        long untilStart = timeParser.d(inTwoHours.startTime);
        assertTrue(untilStart > 2 * 3_600_000L - 60_000L && untilStart <= 2 * 3_600_000L);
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
