/*
 * Holds the details of a season in public fields with no getters, so callers read and write the
 * fields directly. The dates and the season label stay as unparsed Strings.
 */
package liveline.ipl2021.espnapi;

public class Season {

    public String alternateName;
    public String description;
    public String endDate;
    public boolean hasStandings;
    public int id;
    public boolean isTrophy;
    public String longAlternateName;
    public String longName;
    public String name;
    public int objectId;
    public int scribeId;
    public String season;
    public String slug;
    public String startDate;
    public int totalVideos;
    public int typeId;
    public int year;
}
