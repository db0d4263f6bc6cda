/*
 * Wraps a single list of innings; getInnings returns that list itself, not a copy.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class Scorecard {

    public ArrayList<Inning> innings;

    public ArrayList<Inning> getInnings() {
        return innings;
    }
}
