/*
 * One innings of a match: the batting team, its totals, and the batting and bowling lists. The two
 * static comparators order a bowler list; List.sort and Collections.sort are stable, so bowlers
 * with equal keys keep their input order.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;
import java.util.Comparator;

public class Inning {
    public Team2 team;
    public int runs;
    public int wickets;
    public int balls;
    public int totalBalls;
    public int extras;
    public double overs;
    public ArrayList<InningBatsman> inningBatsmen;
    public ArrayList<InningBowler> inningBowlers;
    public ArrayList<Object> inningFallOfWickets;

    /** Fewest runs conceded first. */
    public static final Comparator<InningBowler> runsCompare = new Comparator<InningBowler>() {
        @Override
        public int compare(InningBowler a, InningBowler b) {
            // Integer.compare gives the sign without subtracting; for example, 24 conceded against
            // 31 is negative, so the 24 comes first.
            return Integer.compare(a.conceded, b.conceded);
        }
    };

    /** Most wickets first. */
    public static final Comparator<InningBowler> wicketsCompare = new Comparator<InningBowler>() {
        @Override
        public int compare(InningBowler a, InningBowler b) {
            // The arguments are swapped to sort in descending order: wickets 3 and 1 give
            // compare(1, 3), which is negative, so the 3-wicket bowler sorts first.
            return Integer.compare(b.wickets, a.wickets);
        }
    };
}
