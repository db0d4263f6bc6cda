/*
 * Pairs a group name with its list of TeamStat entries.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class Group {
    public String name;
    public ArrayList<TeamStat> teamStats;

    public String getName() {
        return name;
    }

    public ArrayList<TeamStat> getTeamStats() {
        return teamStats;
    }
}
