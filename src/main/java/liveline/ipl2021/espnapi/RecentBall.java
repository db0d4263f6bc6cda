/*
 * Holds the figures for one delivery as plain public fields, each readable directly or through a
 * getter that returns it unchanged. Nothing is computed or checked here, so unset numeric fields
 * read as 0 and unset references read as null.
 */
package liveline.ipl2021.espnapi;

public class RecentBall {

    public int ballNumber;
    /**
     * Declared as Object rather than a number, so callers must test the runtime type before
     * casting. Unlike the int fields, which can never be null, this field can.
     */
    public Object ballsActual;
    public Object ballsUnique;
    public int batsmanPlayerId;
    public int batsmanRuns;
    public int bowlerPlayerId;
    /**
     * Byes, legbyes, noballs and wides are kept separate from batsmanRuns and totalRuns. No code
     * here adds them up or checks that they agree, so read each one as stored.
     */
    public int byes;
    public int dismissalType;
    public int id;
    public int inningNumber;
    public boolean isFour;
    public boolean isSix;
    public boolean isWicket;
    public int legbyes;
    public int noballs;
    public int overNumber;
    public double oversActual;
    public double oversUnique;
    /**
     * Kept as a raw String; this class does no parsing or format check on it.
     */
    public String timestamp;
    public int totalInningRuns;
    public int totalRuns;
    public int wides;
    public int _uid;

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

    public int getDismissalType() {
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

    public int get_uid() {
        return _uid;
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
}
