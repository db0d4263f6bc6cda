/*
 * One series record: an id, a creation-time string and a SeriesField holding its values, read
 * through getters.
 */
package liveline.ipl2021.airtable;

public class SeriesRecord {
    public String id, createdTime;
    public SeriesField fields;

    public String getId() {
        return id;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public SeriesField getFields() {
        return fields;
    }
}
