/*
 * Holds one player's aggregate line over a span of matches: counts, averages, rates and a nested
 * Player, all stored as given with plain getters.
 */
package liveline.ipl2021.espnapi;

public class BestBatsman {
    public double average;
    public int balls;
    /**
     * Bowling-side fields conceded, economy and wickets sit beside the batting ones, and notouts
     * is the only field that BestBowler lacks.
     */
    public int conceded;
    public double economy;
    public int innings;
    public int matches;
    public int notouts;
    public Player player;
    public int runs;
    public double strikerate;
    public int wickets;

    public double getAverage() {
        return average;
    }

    public int getBalls() {
        return balls;
    }

    public int getConceded() {
        return conceded;
    }

    public double getEconomy() {
        return economy;
    }

    public int getInnings() {
        return innings;
    }

    public int getMatches() {
        return matches;
    }

    public int getNotouts() {
        return notouts;
    }

    public Player getPlayer() {
        return player;
    }

    public int getRuns() {
        return runs;
    }

    public double getStrikerate() {
        return strikerate;
    }

    public int getWickets() {
        return wickets;
    }
}
