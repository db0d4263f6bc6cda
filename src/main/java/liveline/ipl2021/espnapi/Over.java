/*
 * Records the state at one over: runs in the over and in total, wickets, target, limits, flags, a
 * Team, and lists of batsmen and bowlers at the over's end. Every getter returns its field as
 * stored.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class Over {

  public int overRuns;
  public int totalRuns;
  public int totalWickets;
  public int target;
  public boolean isComplete;
  public boolean isMaiden;
  public boolean isSuperOver;
  public int overLimit;
  public int overWickets;
  public int ballLimit;
  public Team team;
  public Object rollover;
  public int overNumber;
  public ArrayList<OverEndBatsman> overEndBatsmen;

  public int getOverRuns() {
    return overRuns;
  }

  public int getTotalRuns() {
    return totalRuns;
  }

  public int getTotalWickets() {
    return totalWickets;
  }

  public int getTarget() {
    return target;
  }

  public boolean isComplete() {
    return isComplete;
  }

  public boolean isMaiden() {
    return isMaiden;
  }

  public boolean isSuperOver() {
    return isSuperOver;
  }

  public int getOverLimit() {
    return overLimit;
  }

  public int getOverWickets() {
    return overWickets;
  }

  public int getBallLimit() {
    return ballLimit;
  }

  public Team getTeam() {
    return team;
  }

  public Object getRollover() {
    return rollover;
  }

  public int getOverNumber() {
    return overNumber;
  }

  public ArrayList<OverEndBatsman> getOverEndBatsmen() {
    return overEndBatsmen;
  }

  public ArrayList<OverEndBowler> getOverEndBowlers() {
    return overEndBowlers;
  }

  /**
   * overEndBowlers is declared after its getter, which Java allows. Like overEndBatsmen, it is
   * null until assigned and is returned without copying.
   */
  public ArrayList<OverEndBowler> overEndBowlers;
}
