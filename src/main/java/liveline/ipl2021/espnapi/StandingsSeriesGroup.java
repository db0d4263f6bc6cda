/*
 * Wraps one list of SeriesGroup entries, which its getter returns by reference.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class StandingsSeriesGroup {

    public ArrayList<SeriesGroup> seriesGroups;

    public ArrayList<SeriesGroup> getSeriesGroups() {
        return seriesGroups;
    }
}
