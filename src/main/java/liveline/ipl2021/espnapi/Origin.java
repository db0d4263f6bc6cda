/*
 * Holds a single type string, which getType reads back unchanged.
 */
package liveline.ipl2021.espnapi;

public class Origin {

  public String type;

  public String getType() {
    return type;
  }
}
