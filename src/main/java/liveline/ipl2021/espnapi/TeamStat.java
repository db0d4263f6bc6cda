/*
 * Won, lost and drawn counts and points are ints and nrr is a double; only nrr and points have
 * getters.
 */
package liveline.ipl2021.espnapi;

/**
 * One row of a standings group. matchesPlayed is text because it goes straight to setText.
 */
public class TeamStat {
    public TeamInfo teamInfo;
    public String matchesPlayed;
    public int matchesWon;
    public int matchesLost;
    public int matchesDrawn;
    public double nrr;
    public int points;

    public double getNrr() {
        return nrr;
    }

    public int getPoints() {
        return points;
    }
}
