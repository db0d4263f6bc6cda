/*
 * Describes a series with the same core fields as Season plus hasStats, matchClass and totals for
 * galleries, images and squads, each exposed through a getter that returns the field unchanged.
 * The dates and the season label are unparsed Strings. Unset counts read as 0, so a zero total
 * cannot be told apart from a missing one.
 */
package liveline.ipl2021.espnapi;

public class Series {

    public String alternateName;
    public String description;
    public String endDate;
    public boolean hasStandings;
    public boolean hasStats;
    public int id;
    public boolean isTrophy;
    public String longAlternateName;
    public String longName;
    public MatchClass matchClass;
    public String name;
    public int objectId;
    public int scribeId;
    public String season;
    public String slug;
    public String startDate;
    public int totalGalleries;
    public int totalImages;
    public int totalSquads;
    public int totalVideos;
    public int typeId;
    /**
     * year is an int stored alongside the String season, and no code here checks that the two
     * agree.
     */
    public int year;

    public String getAlternateName() {
        return alternateName;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * The boolean getters use the is-prefix, giving isHasStandings and isHasStats, while isTrophy
     * keeps the field's own name.
     */
    public boolean isHasStandings() {
        return hasStandings;
    }

    public boolean isHasStats() {
        return hasStats;
    }

    public int getId() {
        return id;
    }

    public boolean isTrophy() {
        return isTrophy;
    }

    public String getLongAlternateName() {
        return longAlternateName;
    }

    public String getLongName() {
        return longName;
    }

    /**
     * Returns the nested MatchClass by reference; it is null when never assigned.
     */
    public MatchClass getMatchClass() {
        return matchClass;
    }

    public String getName() {
        return name;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getScribeId() {
        return scribeId;
    }

    public String getSeason() {
        return season;
    }

    public String getSlug() {
        return slug;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getTotalGalleries() {
        return totalGalleries;
    }

    public int getTotalImages() {
        return totalImages;
    }

    public int getTotalSquads() {
        return totalSquads;
    }

    public int getTotalVideos() {
        return totalVideos;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getYear() {
        return year;
    }
}
