/*
 * Boolean getters follow the JavaBean "is" naming. note is an untyped Object, so a caller must
 * check its runtime type before using it.
 */
package liveline.ipl2021.espnapi;

/**
 * Wraps a Player with roster flags. playerRoleType is a separate field from the Player's own
 * playingRoleType.
 */
public class SquadPlayer {

  public boolean isOverseas;
  public Object note;
  public String playerRoleType;
  public boolean isWithdrawn;
  public Player player;

  public boolean isOverseas() {
    return isOverseas;
  }

  public Object getNote() {
    return note;
  }

  public String getPlayerRoleType() {
    return playerRoleType;
  }

  public boolean isWithdrawn() {
    return isWithdrawn;
  }

  public Player getPlayer() {
    return player;
  }
}
