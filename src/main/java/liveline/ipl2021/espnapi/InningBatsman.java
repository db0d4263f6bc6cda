/*
 * One batsman's innings line, including the fall-of-wicket details. The two static comparators
 * order an innings' batsmen either by wicket number or by runs, with ties kept in input order by
 * the stable List.sort.
 */
package liveline.ipl2021.espnapi;

import java.util.Comparator;

public class InningBatsman {
    public Player player;
    public String battedType;
    public int runs;
    public int balls;
    public int fours;
    public int sixes;
    public double strikerate;
    public DismissalText dismissalText;
    public DismissalBatsman dismissalBatsman;
    public double fowOvers;
    public int fowRuns;
    public int fowWicketNum;

    /** Fall-of-wicket order: first wicket first. */
    public static final Comparator<InningBatsman> wicketComparator = new Comparator<InningBatsman>() {
        @Override
        public int compare(InningBatsman a, InningBatsman b) {
            // An unset fowWicketNum is 0, so a batsman without a wicket number sorts ahead of the
            // batsman out at wicket 1.
            return Integer.compare(a.fowWicketNum, b.fowWicketNum);
        }
    };

    /** Most runs first. */
    public static final Comparator<InningBatsman> bestCompare = new Comparator<InningBatsman>() {
        @Override
        public int compare(InningBatsman a, InningBatsman b) {
            // The arguments are swapped for descending order: 45 and 72 runs give compare(72, 45),
            // which is positive, so 72 comes first.
            return Integer.compare(b.runs, a.runs);
        }
    };

    public int getRuns() {
        return runs;
    }

    public int getFours() {
        return fours;
    }

    public int getSixes() {
        return sixes;
    }
}
