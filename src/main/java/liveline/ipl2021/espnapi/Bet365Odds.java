/*
 * Groups a list of Dismissal odds entries with a next-batsmen list whose elements are untyped
 * Object and need casting.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class Bet365Odds {
    public ArrayList<Dismissal> dismissals;
    public ArrayList<Object> nextBatsmen;

    public ArrayList<Dismissal> getDismissals() {
        return dismissals;
    }

    public ArrayList<Object> getNextBatsmen() {
        return nextBatsmen;
    }
}
