/*
 * Pairs a Player with the Team wrapper rather than the inner Team2; either is null if unset.
 */
package liveline.ipl2021.espnapi;

public class ReserveUmpire {

    public Player player;
    public Team team;

    public Player getPlayer() {
        return player;
    }

    public Team getTeam() {
        return team;
    }
}
