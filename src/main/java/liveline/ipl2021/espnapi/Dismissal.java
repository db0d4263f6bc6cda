/*
 * Holds one dismissal entry's name, type, url and odds; odds is a String, so numeric use requires
 * parsing it first.
 */
package liveline.ipl2021.espnapi;

public class Dismissal {
    public String name;
    public String odds;
    public String type;
    public String url;

    public String getName() {
        return name;
    }

    public String getOdds() {
        return odds;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
