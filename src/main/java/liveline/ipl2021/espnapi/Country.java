/*
 * Holds a country's id, objectId and two names; id and objectId are separate ints and nothing here
 * links them.
 */
package liveline.ipl2021.espnapi;

public class Country {
    public int id;
    public String name;
    public int objectId;
    public String shortName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getObjectId() {
        return objectId;
    }

    public String getShortName() {
        return shortName;
    }
}
