/*
 * Wraps a series response: a status text plus the list of series entries.
 */
package liveline.ipl2021.GenzaiApiModel;

import java.util.ArrayList;

public class SeriesRoot {

    public String status;
    public ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<Data> getData() {
        return data;
    }
}
