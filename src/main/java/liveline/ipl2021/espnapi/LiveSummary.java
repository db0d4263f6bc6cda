/*
 * The partnership text and the list of recent balls of a live match.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class LiveSummary {
    public String partnershipText;
    public ArrayList<RecentBall> recentBalls;
}
