/*
 * Carries a group name, a group size and a TeamStat in private fields. These are set either
 * through the three-argument constructor or one setter at a time.
 */
package liveline.ipl2021.espnapi;

public class PointsTableUpdate {

    private String grpName;
    private int grpSize;
    private TeamStat teamStat;

    /**
     * Leaves grpName and teamStat null and grpSize zero until the setters run.
     */
    public PointsTableUpdate() {
    }

    public String getGrpName() {
        return grpName;
    }

    public int getGrpSize() {
        return grpSize;
    }

    public TeamStat getTeamStat() {
        return teamStat;
    }

    public void setGrpName(String grpName) {
        this.grpName = grpName;
    }

    public void setGrpSize(int grpSize) {
        this.grpSize = grpSize;
    }

    public void setTeamStat(TeamStat teamStat) {
        this.teamStat = teamStat;
    }

    public PointsTableUpdate(String grpName, int grpSize, TeamStat teamStat) {
        this.grpName = grpName;
        this.grpSize = grpSize;
        this.teamStat = teamStat;
    }
}
