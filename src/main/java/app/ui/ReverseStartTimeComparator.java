/*
 * Orders matches so that a larger timeParser.millisUntil(startTime) value comes first. It reaches
 * the parser through the CompletedFixturesListener's fragment.
 */
package app.ui;

import java.util.Comparator;

import liveline.ipl2021.espnapi.Match;

public final class ReverseStartTimeComparator implements Comparator {
    public final CompletedFixturesListener listener;

    public ReverseStartTimeComparator(CompletedFixturesListener listener) {
        this.listener = listener;
    }

    public final int compare(Object match1, Object match2) {
        Match matchA = (Match) match1;
        Match matchB = (Match) match2;

        String timeAMillis = String.valueOf(this.listener.fragment.timeParser.millisUntil(matchA.startTime));
        String timeBMillis = String.valueOf(this.listener.fragment.timeParser.millisUntil(matchB.startTime));

        // The arguments are swapped: values 100 for A and 500 for B give Long.compare(500, 100) =
        // 1, so B sorts before A.
        return Long.compare(Long.parseLong(timeBMillis), Long.parseLong(timeAMillis));
    }
}
