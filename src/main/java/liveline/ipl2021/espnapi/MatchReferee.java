/*
 * Pairs a Team with a Player, both null until assigned.
 */
package liveline.ipl2021.espnapi;

public class MatchReferee {

  public Team team;
  public Player player;

  public Team getTeam() {
    return team;
  }

  public Player getPlayer() {
    return player;
  }
}
