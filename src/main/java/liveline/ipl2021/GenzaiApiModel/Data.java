/*
 * Plain holder for one series entry: a numeric id, date text, tournament name and ids, and a
 * visibility flag, each exposed through a getter that returns the field unchanged.
 */
package liveline.ipl2021.GenzaiApiModel;

public class Data {

    public int id;
    public String date;
    public String tournament;
    public String tournamentId;
    public String statsId;
    public boolean visibility;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getTournament() {
        return tournament;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public String getStatsId() {
        return statsId;
    }

    public boolean getVisibility() {
        return visibility;
    }
}
