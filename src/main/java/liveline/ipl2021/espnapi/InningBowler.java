/*
 * One bowler's figures in an innings; overs and economy are doubles, and the counts are ints.
 */
package liveline.ipl2021.espnapi;

public class InningBowler {
    public Player player;
    public double overs;
    public int maidens;
    public int conceded;
    public int wickets;
    public double economy;
}
