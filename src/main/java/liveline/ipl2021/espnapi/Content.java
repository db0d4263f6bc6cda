/*
 * Holds standings and series-group data; both stay null until set, since nothing here fills them.
 */
package liveline.ipl2021.espnapi;

public class Content {
    public StandingsSeriesGroup standingSeriesGroups;
    public Standings standings;

    public StandingsSeriesGroup getStandingSeriesGroups() {
        return standingSeriesGroups;
    }

    public Standings getStandings() {
        return standings;
    }
}
