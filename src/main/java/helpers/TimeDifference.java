/*
 * Stores the raw difference and its remainders modulo one day, hour and minute; Java's % keeps the
 * sign of the dividend, which is why a past start gives negative parts.
 */
package helpers;

/**
 * The time left until a match starts, split for ScoreBoardLiveCountdownTimer's "Starts in" text: dayMillis
 * / one day gives the days, hourMillis / one hour the hours of the day, minuteMillis / one minute the
 * minutes of the hour and secondMillis / one second the seconds of the minute. A start time already
 * past gives negative parts.
 */
public final class TimeDifference {
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public final long dayMillis;
    public final long hourMillis;
    public final long minuteMillis;
    public final long secondMillis;

    public TimeDifference(long diffMillis) {
        dayMillis = diffMillis;
        // Example: 90,061,000 ms gives 3,661,000 here, then 61,000 and 1,000 below, which divide
        // to 1 day, 1 h, 1 min and 1 s.
        hourMillis = diffMillis % DAY;
        minuteMillis = diffMillis % HOUR;
        secondMillis = diffMillis % MINUTE;
    }
}
