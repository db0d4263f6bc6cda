/*
 * Describes one batter at a point in a match: the current innings, short-window figures against
 * the current bowler and over the last few overs, career totals, and a nested Player. Values are
 * only stored and returned; none is derived from another here.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class Batsman {
    public int _uid;
    public int balls;
    public String battedType;
    public double careerAverage;
    public int careerHS;
    /**
     * careerHSNotOut qualifies careerHS and is read through isCareerHSNotOut(), so showing the
     * high score needs both.
     */
    public boolean careerHSNotOut;
    public int careerMatches;
    public int careerRuns;
    public int currentBowlerBalls;
    public int currentBowlerRuns;
    public int currentType;
    public int fours;
    public int lastFewOversBalls;
    public int lastFewOversRuns;
    public Player player;
    public int runs;
    public int sixes;
    /**
     * strikerate is kept as given rather than computed from runs and balls, so it can disagree
     * with them if its source does.
     */
    public double strikerate;
    public ArrayList<Object> videos;

    public int getBalls() {
        return balls;
    }

    public String getBattedType() {
        return battedType;
    }

    public double getCareerAverage() {
        return careerAverage;
    }

    public int getCareerHS() {
        return careerHS;
    }

    public int getCareerMatches() {
        return careerMatches;
    }

    public int getCareerRuns() {
        return careerRuns;
    }

    public int getCurrentBowlerBalls() {
        return currentBowlerBalls;
    }

    public int getCurrentBowlerRuns() {
        return currentBowlerRuns;
    }

    public int getCurrentType() {
        return currentType;
    }

    public int getFours() {
        return fours;
    }

    public int getLastFewOversBalls() {
        return lastFewOversBalls;
    }

    public int getLastFewOversRuns() {
        return lastFewOversRuns;
    }

    public Player getPlayer() {
        return player;
    }

    public int getRuns() {
        return runs;
    }

    public int getSixes() {
        return sixes;
    }

    public double getStrikerate() {
        return strikerate;
    }

    public ArrayList<Object> getVideos() {
        return videos;
    }

    public boolean isCareerHSNotOut() {
        return careerHSNotOut;
    }

    public int get_uid() {
        return _uid;
    }
}
