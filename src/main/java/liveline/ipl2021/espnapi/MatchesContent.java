/*
 * Holds a list of Match records, which is null until a list is assigned.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class MatchesContent {
    public ArrayList<Match> matches = null;

}
