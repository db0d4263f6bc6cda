/*
 * Groups a team's players with its best batsmen and best bowlers lists and a free-text type. Each
 * list is returned by reference, so changes a caller makes reach this object.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class TeamPlayer {
    public ArrayList<BestBatsman> bestBatsmen;
    public ArrayList<BestBowler> bestBowlers;
    public ArrayList<SquadPlayer> players;
    public Team2 team;
    public String type;

    public ArrayList<BestBatsman> getBestBatsmen() {
        return bestBatsmen;
    }

    public ArrayList<BestBowler> getBestBowlers() {
        return bestBowlers;
    }

    public ArrayList<SquadPlayer> getPlayers() {
        return players;
    }

    public Team2 getTeam() {
        return team;
    }

    public String getType() {
        return type;
    }
}
