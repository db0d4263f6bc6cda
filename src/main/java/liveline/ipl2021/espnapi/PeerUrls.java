/*
 * Holds three string fields with upper-case names, each read back unchanged by its matching
 * getter.
 */
package liveline.ipl2021.espnapi;

public class PeerUrls {


  public String SQUARE;
  public String WIDE;
  public String FILM;

  public String getSQUARE() {
    return SQUARE;
  }

  public String getWIDE() {
    return WIDE;
  }

  public String getFILM() {
    return FILM;
  }
}
