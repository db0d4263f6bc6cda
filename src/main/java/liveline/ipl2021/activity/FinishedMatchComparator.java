package liveline.ipl2021.activity;

import java.util.Comparator;

import liveline.ipl2021.espnapi.Match;

/**
 * Sorts earliest start first, by dateFormatter.millisUntil(startTime). A start time that does not parse
 * makes the sort throw.
 */
public final class FinishedMatchComparator implements Comparator {

    public final FinishedMatchesCallback callback;

    public FinishedMatchComparator(final FinishedMatchesCallback callback) {
        this.callback = callback;
    }

    @Override
    public int compare(Object o1, Object o2) {
        final Match m1 = (Match) o1;
        final Match m2 = (Match) o2;
        return Long.compare(Long.parseLong(String.valueOf(callback.activity.dateFormatter.millisUntil(m1.startTime))), Long.parseLong(String.valueOf(callback.activity.dateFormatter.millisUntil(m2.startTime))));
    }
}
