/*
 * Carries the same team identity fields as Team2, exposed through getters that return each field
 * as stored. Neither class extends the other, so one cannot stand in for the other.
 */
package liveline.ipl2021.espnapi;

public class TeamInfo {

    public String abbreviation;
    public int id;
    public Images image;
    public boolean isCountry;
    public String longName;
    public String name;
    public int objectId;
    /**
     * Unlike in Team2, primaryColor is an Object, so callers must check its runtime type before
     * treating it as text.
     */
    public Object primaryColor;
    public int scribeId;
    public String slug;

    public String getAbbreviation() {
        return abbreviation;
    }

    public int getId() {
        return id;
    }

    public Images getImage() {
        return image;
    }

    public boolean isCountry() {
        return isCountry;
    }

    public String getLongName() {
        return longName;
    }

    public String getName() {
        return name;
    }

    public int getObjectId() {
        return objectId;
    }

    public Object getPrimaryColor() {
        return primaryColor;
    }

    public int getScribeId() {
        return scribeId;
    }

    public String getSlug() {
        return slug;
    }
}
