/*
 * Holds a Player with bowling figures: overs, maidens, runs conceded, wickets, balls and a
 * currentType code.
 */
package liveline.ipl2021.espnapi;

public class OverEndBowler {

  /**
   * overs is a double while balls is a separate int, and nothing here converts between them.
   */
  public double overs;
  public int maidens;
  public int conceded;
  public int wickets;
  public int balls;
  public Player player;
  public int currentType;

  public double getOvers() {
    return overs;
  }

  public int getMaidens() {
    return maidens;
  }

  public int getConceded() {
    return conceded;
  }

  public int getWickets() {
    return wickets;
  }

  public int getBalls() {
    return balls;
  }

  public Player getPlayer() {
    return player;
  }

  public int getCurrentType() {
    return currentType;
  }
}
