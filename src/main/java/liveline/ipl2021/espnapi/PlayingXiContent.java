/*
 * Holds SupportInfo and MatchPlayers, which carries the TeamPlayer list; both are null until set.
 */
package liveline.ipl2021.espnapi;

public class PlayingXiContent {

  public SupportInfo supportInfo;
  public MatchPlayers matchPlayers;

  public SupportInfo getSupportInfo(){
    return supportInfo;
  }

  public MatchPlayers getMatchPlayers() {
    return matchPlayers;
  }
}
