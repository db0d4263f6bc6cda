/*
 * Holds one match listing: its id, start date and time, title, both team names and their image
 * references.
 */
package liveline.ipl2021.GenzaiApiModel;

public class Match {

    public String matchId;
    public String startDate;
    public String startTime;
    public String matchTitle;
    public String team1;
    public String team2;
    public String team1img;
    public String team2img;
}
