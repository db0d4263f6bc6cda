package liveline.ipl2021.activity;

import java.util.Comparator;

import liveline.ipl2021.espnapi.Match;

/**
 * Sorts earliest start first, by dateFormatter.millisUntil(startTime). A start time that does not parse
 * makes the sort throw.
 */
public final class UpcomingMatchComparator implements Comparator<Match> {

    public final UpcomingMatchesCallback callback;

    public UpcomingMatchComparator(final UpcomingMatchesCallback callback) {
        this.callback = callback;
    }

    @Override
    public int compare(Match m1, Match m2) {
        return Long.compare(callback.activity.dateFormatter.millisUntil(m1.startTime), callback.activity.dateFormatter.millisUntil(m2.startTime));
    }
}
