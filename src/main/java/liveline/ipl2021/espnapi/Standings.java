/*
 * Holds a standings table as groups plus availability, free-text notes and a qualifying count. The
 * count reads 0 when unset and is not checked against the number of groups.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class Standings {

    public Available available;
    public ArrayList<Group> groups;
    public String notes;
    public int teamsToQualifyCount;

    public Available getAvailable() {
        return available;
    }

    public ArrayList<Group> getGroups() {
        return groups;
    }

    public String getNotes() {
        return notes;
    }

    public int getTeamsToQualifyCount() {
        return teamsToQualifyCount;
    }
}
