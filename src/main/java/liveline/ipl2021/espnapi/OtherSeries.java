/*
 * Describes one series as public fields: ids, name variants, a slug, a description, season and
 * date strings, counts and flags, each returned unchanged by its getter. Match keeps a list of
 * these in otherSerieses.
 */
package liveline.ipl2021.espnapi;

public class OtherSeries {

  public int id;
  public String name;
  public String alternateName;
  public String longName;
  public String longAlternateName;
  public String slug;
  public String description;
  public String season;
  /**
   * Start and end dates are kept as strings, and nothing here parses or compares them.
   */
  public String startDate;
  public String endDate;
  public int totalVideos;
  public boolean isTrophy;
  public boolean hasStandings;
  public int typeId;
  public int year;
  public int scribeId;
  public int objectId;

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getAlternateName() {
    return alternateName;
  }

  public String getLongName() {
    return longName;
  }

  public String getLongAlternateName() {
    return longAlternateName;
  }

  public String getSlug() {
    return slug;
  }

  public String getDescription() {
    return description;
  }

  public String getSeason() {
    return season;
  }

  public String getStartDate() {
    return startDate;
  }

  public String getEndDate() {
    return endDate;
  }

  public int getTotalVideos() {
    return totalVideos;
  }

  /**
   * The method isTrophy() and the field isTrophy share a name, and Java keeps them apart.
   */
  public boolean isTrophy() {
    return isTrophy;
  }

  /**
   * The getter for hasStandings puts the is prefix in front of the full field name.
   */
  public boolean isHasStandings() {
    return hasStandings;
  }

  public int getTypeId() {
    return typeId;
  }

  public int getYear() {
    return year;
  }

  public int getScribeId() {
    return scribeId;
  }

  public int getObjectId() {
    return objectId;
  }
}
