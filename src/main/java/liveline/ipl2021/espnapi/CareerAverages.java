/*
 * Wraps a list of Stat entries, returned as the same reference.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class CareerAverages {
    public ArrayList<Stat> stats;

    public ArrayList<Stat> getStats() {
        return stats;
    }
}
