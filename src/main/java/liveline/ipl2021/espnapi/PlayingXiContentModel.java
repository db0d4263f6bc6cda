/*
 * Pairs a Match with its PlayingXiContent, and the getters return both as stored.
 */
package liveline.ipl2021.espnapi;

public class PlayingXiContentModel {

  public Match match;
  public PlayingXiContent content;

  public Match getMatch(){
    return match;
  }

  public PlayingXiContent getContent(){
    return content;
  }
}
