/*
 * Holds one bowler's aggregate line: innings, balls, runs conceded, wickets, and the average,
 * economy and strike rate as doubles, plus the nested Player; nothing is computed here.
 */
package liveline.ipl2021.espnapi;

public class BestBowler {
    public double average;
    public int balls;
    public int conceded;
    public double economy;
    public int innings;
    public int matches;
    public Player player;
    /**
     * The rates are doubles returned exactly as stored, with no rounding applied here.
     */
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

    public Player getPlayer() {
        return player;
    }

    public double getStrikerate() {
        return strikerate;
    }

    public int getWickets() {
        return wickets;
    }
}
