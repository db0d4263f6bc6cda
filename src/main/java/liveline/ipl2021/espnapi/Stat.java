/*
 * Holds one player's statistic line as public numeric and text fields plus a Player reference,
 * each returned unchanged by a getter. Nothing is calculated here: averages, rates and economy are
 * stored doubles and are not derived from the runs, balls, wickets or innings counts beside them.
 * Unset ints read as 0 and unset doubles as 0.0, so a zero cannot be told apart from an absent
 * value.
 */
package liveline.ipl2021.espnapi;

public class Stat {

    public double average;
    public double avg;
    public int balls;
    /**
     * bbi, bbm and hs are Strings, returned exactly as stored with no parsing.
     */
    public String bbi;
    public String bbm;
    public int bl;
    public double bwe;
    public int cl;
    public int conceded;
    public int ct;
    /**
     * economy is stored, not computed from conceded and balls, so it can fall out of step with
     * them if they are set separately.
     */
    public double economy;
    public int fo;
    public int ft;
    public int fw;
    public int fwk;
    public int hn;
    public String hs;
    public int in;
    public int innings;
    public int matches;
    public int mt;
    public int no;
    public int notouts;
    public Player player;
    public int rn;
    public int runs;
    public int si;
    public double sr;
    public int st;
    /**
     * strikerate, like average, is a stored double with no check against runs or balls.
     */
    public double strikerate;
    public int tw;
    /**
     * type is a free-form String; no code here restricts it to a fixed set of values.
     */
    public String type;
    public int wickets;
    public int wk;

    public double getAverage() {
        return average;
    }

    public double getAvg() {
        return avg;
    }

    public int getBalls() {
        return balls;
    }

    public String getBbi() {
        return bbi;
    }

    public String getBbm() {
        return bbm;
    }

    public int getBl() {
        return bl;
    }

    public double getBwe() {
        return bwe;
    }

    public int getCl() {
        return cl;
    }

    public int getConceded() {
        return conceded;
    }

    public int getCt() {
        return ct;
    }

    public double getEconomy() {
        return economy;
    }

    public int getFo() {
        return fo;
    }

    public int getFt() {
        return ft;
    }

    public int getFw() {
        return fw;
    }

    public int getFwk() {
        return fwk;
    }

    public int getHn() {
        return hn;
    }

    public String getHs() {
        return hs;
    }

    public int getIn() {
        return in;
    }

    public int getInnings() {
        return innings;
    }

    public int getMatches() {
        return matches;
    }

    public int getMt() {
        return mt;
    }

    public int getNo() {
        return no;
    }

    public int getNotouts() {
        return notouts;
    }

    public Player getPlayer() {
        return player;
    }

    public int getRn() {
        return rn;
    }

    public int getRuns() {
        return runs;
    }

    public int getSi() {
        return si;
    }

    public double getSr() {
        return sr;
    }

    public int getSt() {
        return st;
    }

    public double getStrikerate() {
        return strikerate;
    }

    public int getTw() {
        return tw;
    }

    public String getType() {
        return type;
    }

    public int getWickets() {
        return wickets;
    }

    public int getWk() {
        return wk;
    }
}
