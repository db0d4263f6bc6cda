/*
 * Identifies a team by ids, names, slug, image and colour. Each getter returns its field
 * unchanged, with null for unset references and 0 for unset ints.
 */
package liveline.ipl2021.espnapi;

public class Team2 {

    public String abbreviation;
    public int id;
    public Images image;
    public boolean isCountry;
    public String longName;
    public String name;
    public int objectId;
    /**
     * primaryColor is a String here, whereas TeamInfo declares the same field as Object.
     */
    public String primaryColor;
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

    public String getPrimaryColor() {
        return primaryColor;
    }

    public int getScribeId() {
        return scribeId;
    }

    public String getSlug() {
        return slug;
    }
}
