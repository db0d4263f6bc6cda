package app.ui;

import java.util.Comparator;

import liveline.ipl2021.espnapi.Match;

/**
 * Orders matches by the long value timeParser.millisUntil gives for startTime, smallest first. It reaches
 * the parser through the listener's fragment, so that field must be set.
 */
public final class StartTimeComparator implements Comparator {
    public final UpcomingFixturesListener listener;

    public StartTimeComparator(UpcomingFixturesListener listener) {
        this.listener = listener;
    }

    public final int compare(Object match1, Object match2) {
        Match matchA = (Match) match1;
        Match matchB = (Match) match2;

        String timeAMillis = String.valueOf(this.listener.fragment.timeParser.millisUntil(matchA.startTime));
        String timeBMillis = String.valueOf(this.listener.fragment.timeParser.millisUntil(matchB.startTime));

        return Long.compare(Long.parseLong(timeAMillis), Long.parseLong(timeBMillis));
    }
}
