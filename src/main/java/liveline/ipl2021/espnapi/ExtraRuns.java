/*
 * Holds an innings' extras by kind together with a total.
 */
package liveline.ipl2021.espnapi;

public class ExtraRuns {
    public int byes;
    public int legbyes;
    public int noballs;
    /**
     * penalty is a String while the other counts are ints, and total is stored as given rather
     * than summed from them here.
     */
    public String penalty;
    public int total;
    public int wides;

    public int getByes() {
        return byes;
    }

    public int getLegbyes() {
        return legbyes;
    }

    public int getNoballs() {
        return noballs;
    }

    public String getPenalty() {
        return penalty;
    }

    public int getTotal() {
        return total;
    }

    public int getWides() {
        return wides;
    }
}
