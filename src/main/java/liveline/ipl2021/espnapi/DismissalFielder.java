/*
 * Links a Player to two int markers, isKeeper and isSubstitute, held as numbers rather than
 * booleans, so callers compare values.
 */
package liveline.ipl2021.espnapi;

public class DismissalFielder {
    public int isKeeper;
    public int isSubstitute;
    public Player player;

    public int getIsKeeper() {
        return isKeeper;
    }

    public int getIsSubstitute() {
        return isSubstitute;
    }

    public Player getPlayer() {
        return player;
    }
}
