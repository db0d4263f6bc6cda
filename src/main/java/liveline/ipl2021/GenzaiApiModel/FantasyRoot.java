package liveline.ipl2021.GenzaiApiModel;

import java.util.ArrayList;

/**
 * Holds fantasy details for one match between two teams. It keeps team names and fantasy teams as
 * text, two playing-eleven lists, pitch reports, and player analysis grouped by category. Getters
 * return the stored lists themselves, so changes made through them alter this object. The team
 * names have no getters and are read from the fields directly.
 */
public class FantasyRoot {

    public String team1Name;
    public String team2Name;
    public String fantasyTeam1;
    public String fantasyTeam2;
    /**
     * Declared as Object, so any use needs a runtime type check before casting.
     */
    public Object leagueTips;
    public ArrayList<String> firstXi;
    public ArrayList<String> secondXi;
    public ArrayList<String> pitchReports;
    public ArrayList<PlayerPerformanceAnalysis> player_performance_analysis;

    public String getFantasyTeam1() {
        return fantasyTeam1;
    }

    public String getFantasyTeam2() {
        return fantasyTeam2;
    }

    public Object getLeagueTips() {
        return leagueTips;
    }

    public ArrayList<String> getFirstXi() {
        return firstXi;
    }

    public ArrayList<String> getSecondXi() {
        return secondXi;
    }

    public ArrayList<String> getPitchReports() {
        return pitchReports;
    }

    public ArrayList<PlayerPerformanceAnalysis> getPlayer_performance_analysis() {
        return player_performance_analysis;
    }
}
