/*
 * Pairs a list of Match records with an Objects value, a type of this package rather than
 * java.util.Objects.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class CurrentMatchesContentModel {
    public ArrayList<Match> matches;
    public Objects objects;

    public ArrayList<Match> getMatches() {
        return matches;
    }

    public Objects getObjects() {
        return objects;
    }

}
