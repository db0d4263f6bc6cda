/*
 * Holds the list of matches returned for a fantasy list response.
 */
package liveline.ipl2021.GenzaiApiModel;

import java.util.ArrayList;

public class FantasyListRoot {

    public ArrayList<Match> matches;
}
