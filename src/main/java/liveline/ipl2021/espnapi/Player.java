/*
 * Holds one person's record as public fields: ids, several name forms, country and date-of-birth
 * objects, role and style lists, and an Images entry. Every getter returns its field as stored,
 * with no copying or checks.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

/**
 * Player record used by MatchReferee, OverEndBatsman, OverEndBowler, SquadPlayer and
 * PlayerDataResponseModel. Unlike Player1 and Player22, it also carries country and fullName.
 */
public class Player {

  public int countryTeamId;
  /**
   * playingRoles and bowlingStyles are lists of Object, so their elements must be type-checked
   * before use, while battingStyles and the long style lists hold String.
   */
  public ArrayList<Object> playingRoles;
  public Country country;
  public DateOfBirth dateOfBirth;
  /**
   * dateOfDeath is typed Object, so the stored value can be of any type or null.
   */
  public Object dateOfDeath;
  public ArrayList<Object> bowlingStyles;
  /**
   * id and objectId are separate ints, and either reads zero when unset.
   */
  public int id;
  public int objectId;
  public String name;
  public String longName;
  public String fullName;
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
   * Returns the list itself, so a change made through it alters this Player; this holds for every
   * list getter here.
   */
  public ArrayList<Object> getPlayingRoles() {
    return playingRoles;
  }

  public Country getCountry() {
    return country;
  }

  public DateOfBirth getDateOfBirth() {
    return dateOfBirth;
  }

  public Object getDateOfDeath() {
    return dateOfDeath;
  }

  public ArrayList<Object> getBowlingStyles() {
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

  public String getFullName() {
    return fullName;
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
