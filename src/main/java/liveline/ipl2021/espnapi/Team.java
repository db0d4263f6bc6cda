/*
 * Describes one side within a match. It wraps the identity of the team in Team2 and adds score
 * text, side counts, odds and flags.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class Team {

    /**
     * captain and points are untyped Objects and must be type-checked before any cast.
     */
    public Object captain;
    /**
     * The list holds boxed Integers, so a null element throws NullPointerException when unboxed to
     * int.
     */
    public ArrayList<Integer> inningNumbers;
    public boolean isHome;
    public boolean isLive;
    public Object points;
    /**
     * score and scoreInfo are Strings, returned as stored with no parsing.
     */
    public String score;
    public String scoreInfo;
    public int sideBatsmen;
    public int sideFielders;
    public int sidePlayers;
    public Team2 team;
    public TeamOdds teamOdds;

    public Object getCaptain() {
        return captain;
    }

    public ArrayList<Integer> getInningNumbers() {
        return inningNumbers;
    }

    public boolean isHome() {
        return isHome;
    }

    public boolean isLive() {
        return isLive;
    }

    public Object getPoints() {
        return points;
    }

    public String getScore() {
        return score;
    }

    public String getScoreInfo() {
        return scoreInfo;
    }

    public int getSideBatsmen() {
        return sideBatsmen;
    }

    public int getSideFielders() {
        return sideFielders;
    }

    public int getSidePlayers() {
        return sidePlayers;
    }

    public Team2 getTeam() {
        return team;
    }

    public TeamOdds getTeamOdds() {
        return teamOdds;
    }
}
