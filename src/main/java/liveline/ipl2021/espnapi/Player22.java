/*
 * Holds a player record whose fields and types match Player1 one for one: ids, name forms, a
 * date-of-birth object, String lists of roles and styles, and an Images entry. Each getter returns
 * its field as stored.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

/**
 * As a separate class, Player22 cannot be assigned to or from Player1 despite the identical
 * fields, so moving data between them means copying each field.
 */
public class Player22 {

  public int countryTeamId;
  public ArrayList<String> playingRoles;
  public DateOfBirth dateOfBirth;
  public Object dateOfDeath;
  public ArrayList<String> bowlingStyles;
  /**
   * id and objectId are ints that read zero when never set.
   */
  public int id;
  public int objectId;
  public String name;
  public String longName;
  public String indexName;
  public String slug;
  public String battingName;
  public String mobileName;
  public String fieldingName;
  public String gender;
  public String playingRole;
  public String playingRoleType;
  public ArrayList<String> battingStyles;
  public ArrayList<String> longBowlingStyles;
  public ArrayList<String> longBattingStyles;
  public Images image;

  public int getCountryTeamId() {
    return countryTeamId;
  }

  /**
   * List getters hand back the stored list, so changes made through them alter this object; the
   * lists are null until assigned.
   */
  public ArrayList<String> getPlayingRoles() {
    return playingRoles;
  }

  public DateOfBirth getDateOfBirth() {
    return dateOfBirth;
  }

  public Object getDateOfDeath() {
    return dateOfDeath;
  }

  public ArrayList<String> getBowlingStyles() {
    return bowlingStyles;
  }

  public int getId() {
    return id;
  }

  public int getObjectId() {
    return objectId;
  }

  public String getName() {
    return name;
  }

  public String getLongName() {
    return longName;
  }

  public String getIndexName() {
    return indexName;
  }

  public String getSlug() {
    return slug;
  }

  public String getBattingName() {
    return battingName;
  }

  public String getMobileName() {
    return mobileName;
  }

  public String getFieldingName() {
    return fieldingName;
  }

  public String getGender() {
    return gender;
  }

  public String getPlayingRole() {
    return playingRole;
  }

  public String getPlayingRoleType() {
    return playingRoleType;
  }

  public ArrayList<String> getBattingStyles() {
    return battingStyles;
  }

  public ArrayList<String> getLongBowlingStyles() {
    return longBowlingStyles;
  }

  public ArrayList<String> getLongBattingStyles() {
    return longBattingStyles;
  }

  public Images getImage() {
    return image;
  }
}
