/*
 * Pairs a series with a list of seasons typed as Series, not Season; it has fields only, no
 * getters.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class SeriesGroup {

    public ArrayList<Series> seasons;
    public Series series;
}
