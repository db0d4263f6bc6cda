/*
 * Holds the figures for one delivery as public fields with plain getters: its inning, over and
 * ball position, who faced and bowled it, the runs and extras it produced, running totals, and
 * boundary and wicket flags. No method computes or checks anything, so the values are only as
 * consistent as what was put in.
 */
package liveline.ipl2021.espnapi;

public class Ball {

    public int _uid;
    public int ballNumber;
    /**
     * ballsActual and ballsUnique are typed Object, so a caller must test and cast whatever they
     * hold, unlike the double over counts below.
     */
    public Object ballsActual;
    public Object ballsUnique;
    public int batsmanPlayerId;
    public int batsmanRuns;
    public int bowlerPlayerId;
    public int byes;
    public Object dismissalType;
    public int id;
    public int inningNumber;
    /**
     * The field isFour and the method isFour() share a name, which Java allows; the same holds for
     * isSix and isWicket.
     */
    public boolean isFour;
    public boolean isSix;
    public boolean isWicket;
    public int legbyes;
    public int noballs;
    public int overNumber;
    public double oversActual;
    public double oversUnique;
    public String timestamp;
    public int totalInningRuns;
    public int totalRuns;
    public int wides;

    public int getBallNumber() {
        return ballNumber;
    }

    public Object getBallsActual() {
        return ballsActual;
    }

    public Object getBallsUnique() {
        return ballsUnique;
    }

    public int getBatsmanPlayerId() {
        return batsmanPlayerId;
    }

    public int getBatsmanRuns() {
        return batsmanRuns;
    }

    public int getBowlerPlayerId() {
        return bowlerPlayerId;
    }

    public int getByes() {
        return byes;
    }

    public Object getDismissalType() {
        return dismissalType;
    }

    public int getId() {
        return id;
    }

    public int getInningNumber() {
        return inningNumber;
    }

    public int getLegbyes() {
        return legbyes;
    }

    public int getNoballs() {
        return noballs;
    }

    public int getOverNumber() {
        return overNumber;
    }

    public double getOversActual() {
        return oversActual;
    }

    public double getOversUnique() {
        return oversUnique;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getTotalInningRuns() {
        return totalInningRuns;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public int getWides() {
        return wides;
    }

    public boolean isFour() {
        return isFour;
    }

    public boolean isSix() {
        return isSix;
    }

    public boolean isWicket() {
        return isWicket;
    }

    public int get_uid() {
        return _uid;
    }
}
