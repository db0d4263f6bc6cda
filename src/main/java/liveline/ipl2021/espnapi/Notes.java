/*
 * Holds a type string and a list of Group entries; the list is null until assigned.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class Notes {

  public String type;
  public ArrayList<Group> groups = null;

  public String getType() {
    return type;
  }

  public ArrayList<Group> getGroups() {
    return groups;
  }
}
