/*
 * Wraps one list of TeamPlayer entries, and getTeamPlayers returns that list itself.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class MatchPlayers {

  public ArrayList<TeamPlayer> teamPlayers;

  public ArrayList<TeamPlayer> getTeamPlayers() {
    return teamPlayers;
  }
}
