/*
 * Either list is null, not empty, when it was never assigned, so check before iterating.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

/**
 * The batsmen at the crease and the current bowlers of a live match.
 */
public class LivePerformance {
    public ArrayList<Batsman> batsmen;
    public ArrayList<Bowler> bowlers;
}
