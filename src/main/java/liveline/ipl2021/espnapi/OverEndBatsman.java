/*
 * Holds a Player together with that player's run and ball counts, each returned unchanged by a
 * getter.
 */
package liveline.ipl2021.espnapi;

public class OverEndBatsman {

  public int balls;
  public Player player;
  public int runs;

  public int getBalls() {
    return balls;
  }

  public Player getPlayer() {
    return player;
  }

  public int getRuns() {
    return runs;
  }
}
