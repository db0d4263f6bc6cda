/*
 * Holds the list of Record objects, which getRecords returns directly without copying.
 */
package liveline.ipl2021.airtable;

import java.util.ArrayList;

public class Root {
    ArrayList<Record> records;

    public ArrayList<Record> getRecords() {
        return records;
    }
}
