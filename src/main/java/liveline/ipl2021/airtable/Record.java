/*
 * One record: an id, a creation-time string and a Field holding its values.
 */
package liveline.ipl2021.airtable;

public class Record {
    public String id, createdTime;
    public Field fields;

    public String getId() {
        return id;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public Field getFields() {
        return fields;
    }
}
