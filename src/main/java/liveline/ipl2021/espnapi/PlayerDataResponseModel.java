/*
 * Pairs a Player with a PlayerDataModel, each null until assigned.
 */
package liveline.ipl2021.espnapi;

public class PlayerDataResponseModel {

  public Player player;
  public PlayerDataModel content;

  public Player getPlayer() {
    return player;
  }

  public PlayerDataModel getContent() {
    return content;
  }

}
