/*
 * Plain data holder for a record's Name, url and visibility strings, exposed through getters.
 */
package liveline.ipl2021.airtable;

public class Field {
    public String Name, url, visibility;

    public String getName() {
        return Name;
    }

    public String getUrl() {
        return url;
    }

    public String getVisibility() {
        return visibility;
    }
}
