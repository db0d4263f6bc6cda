/*
 * Parses the feeds' UTC start-time strings with strict, English-locale SimpleDateFormat instances,
 * then formats the instant in the device's zone, or in UTC for a bare date. parseUtc and format
 * build a new formatter on every call, so no formatter instance is shared between calls or
 * threads. millisUntil reports a bad string by throwing, while every text helper catches the
 * failure and returns "".
 */
package com.google.android.gms.internal.ads;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's match start-time helper (it lives in an ads package but is not an ad class).
 * Used statically by the adapters and through instances by the fixtures fragments, InfoFragment, the comparators
 * and the live screen's countdown.
 * <ul>
 * <li>ESPN start times ({@code startTime}) are UTC instants written "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", e.g.
 * "2021-04-09T14:00:00.000Z": {@link #millisUntil} is that instant minus now in ms, {@link #localDate} the date
 * and {@link #localTime} the clock time in the device's zone.</li>
 * <li>The fantasy list gives {@code startDate} "yyyy-MM-dd" and {@code startTime} "HH:mm", both UTC:
 * {@link #fantasyDate} formats the date alone, {@link #fantasyTime} the "date/time" pair as the clock time in the
 * device's zone.</li>
 * </ul>
 * The text helpers give "" for a start time that does not parse, as MatchSummaryAdapter does for the same idiom.
 */
public final class StartTimeHelper {
    /**
     * The 'Z' is a quoted literal, so no zone is read from the text; the setTimeZone call in
     * parseUtc is what makes the value UTC.
     */
    private static final String ISO_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String DATE_TEXT = "EEE, dd MMM";
    /**
     * hh is the 12-hour clock (01-12) and aa the AM/PM marker; the trailing space is part of every
     * returned time.
     */
    private static final String TIME_TEXT = "hh:mm aa ";

    private static Date parseUtc(String text, String pattern) throws ParseException {
        // Locale.ENGLISH keeps day names, month names and AM/PM in English whatever the device
        // locale is.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // With strict parsing, an out-of-range field such as month 13 fails instead of rolling
        // into the next year.
        format.setLenient(false);
        return format.parse(text);
    }

    private static String format(Date date, String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(zone);
        return format.format(date);
    }

    private static String local(Date date, String pattern) {
        // The default zone is read on every call, so a change of zone shows from the next call on.
        return format(date, pattern, TimeZone.getDefault());
    }

    /**
     * Milliseconds from now until the ESPN start time (negative once it has passed). A start time that does not
     * parse throws IllegalArgumentException.
     */
    public static long millisUntil(String startTime) {
        try {
            // Example: a start of 14:00:00.000Z with the clock at 13:59:00 UTC gives 60000.
            return parseUtc(startTime, ISO_UTC).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable start time: " + startTime, e);
        }
    }

    /** The ESPN start time's date in the device's zone, e.g. "Fri, 09 Apr". */
    public static String localDate(String startTime) {
        try {
            return local(parseUtc(startTime, ISO_UTC), DATE_TEXT);
        } catch (Exception e) {
            return "";
        }
    }

    /** The ESPN start time's clock time in the device's zone, e.g. "07:30 PM " at UTC+5:30. */
    public static String localTime(String startTime) {
        try {
            return local(parseUtc(startTime, ISO_UTC), TIME_TEXT);
        } catch (Exception e) {
            return "";
        }
    }

    /** The fantasy list's start date ("yyyy-MM-dd") as date text, e.g. "Fri, 09 Apr". */
    public static String fantasyDate(String startDate) {
        try {
            // A date alone names a calendar day, not an instant: it is shown as written.
            return format(parseUtc(startDate, "yyyy-MM-dd"), DATE_TEXT, TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
            return "";
        }
    }

    /** The fantasy list's "startDate/startTime" ("yyyy-MM-dd/HH:mm", UTC) as clock time in the device's zone. */
    public static String fantasyTime(String startDateAndTime) {
        try {
            // Example: "2021-04-09/14:00" at UTC+5:30 gives "07:30 PM "; the caller must join the
            // two fields with a slash.
            return local(parseUtc(startDateAndTime, "yyyy-MM-dd/HH:mm"), TIME_TEXT);
        } catch (Exception e) {
            return "";
        }
    }
}
