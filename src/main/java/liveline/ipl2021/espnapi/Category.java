/*
 * Holds an id with short and long names; each getter returns its field unchanged.
 */
package liveline.ipl2021.espnapi;

public class Category {
    public int id;
    public String longName;
    public String name;

    public int getId() {
        return id;
    }

    public String getLongName() {
        return longName;
    }

    public String getName() {
        return name;
    }
}
