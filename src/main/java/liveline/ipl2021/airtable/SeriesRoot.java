/*
 * Holds the list of SeriesRecord objects, which getRecords returns directly without copying.
 */
package liveline.ipl2021.airtable;

import java.util.ArrayList;

public class SeriesRoot {
    ArrayList<SeriesRecord> records;

    public ArrayList<SeriesRecord> getRecords() {
        return records;
    }
}
