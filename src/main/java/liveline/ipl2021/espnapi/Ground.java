/*
 * Describes a venue by id, objectId and three name forms, with a location string and nested
 * Country and Town objects. Getters return those nested objects themselves, so a change made
 * through them alters this Ground.
 */
package liveline.ipl2021.espnapi;

public class Ground {
    public Country country;
    public int id;
    public String location;
    public String longName;
    public String name;
    public int objectId;
    public String smallName;
    public Town town;

    public Country getCountry() {
        return country;
    }

    public int getId() {
        return id;
    }

    public String getLocation() {
        return location;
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

    public String getSmallName() {
        return smallName;
    }

    public Town getTown() {
        return town;
    }
}
