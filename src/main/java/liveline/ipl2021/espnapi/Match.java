/*
 * Holds one match record as plain public fields, each with a getter that returns the stored value
 * or reference unchanged. Nested records hang off it: a series and a ground, lists of teams,
 * officials and related series, plus several loosely typed Object fields. No method here computes,
 * checks or converts a value. MatchesContent keeps a list of these, and PlayingXiContentModel
 * holds one.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

/**
 * There is no constructor, so Java's default one leaves references null, numbers zero and booleans
 * false until the fields are assigned.
 */
public class Match {

  /**
   * The field and the method isCancelled() share a name. Java allows this because fields and
   * methods live in separate namespaces, and the same holds for isSuperOver.
   */
  public boolean isCancelled;
  public String scheduleNote;
  public int _uid;
  public int scribeId;
  public int objectId;
  public String slug;
  public String startDate;
  public String endDate;
  /**
   * This field is declared as Object, so the getter hands back whatever was stored. A caller must
   * check its runtime type before casting, and the same applies to the other Object fields below.
   */
  public Object liveStreamUrl;
  public Object highlightsUrl;
  public String state;
  public String status;
  public String statusEng;
  public String statusText;
  public Object resultStatus;
  public String floodlit;
  public String generatedAt;
  public int totalGalleries;
  public boolean timePublished;
  public String title;
  public String coverage;
  public String season;
  /**
   * Primitive int fields default to zero, so a zero read through a getter cannot tell an unset
   * value from a stored zero.
   */
  public int tossWinnerChoice;
  public int tossWinnerTeamId;
  public String daysInfo;
  public String hoursInfo;
  public int winnerTeamId;
  /**
   * Single nested objects such as series and ground are null when unset, and getSeries and
   * getGround pass that null straight through.
   */
  public Series series;
  public Ground ground;
  /**
   * This list starts as null rather than empty, so code iterating the teams or the official lists
   * below must check for null first.
   */
  public ArrayList<Team> teams = null;
  public Object debutPlayers;
  public Object replacementPlayers;
  public ArrayList<TvUmpire> tvUmpires = null;
  public ArrayList<MatchReferee> matchReferees = null;
  public ArrayList<ReserveUmpire> reserveUmpires = null;
  public ArrayList<Umpire> umpires = null;
  public Object drawOdds;
  public Object hawkeyeSource;
  public Object liveBlogStoryId;
  public Object fantasyPickStoryId;
  public int reportStoryId;
  public int previewStoryId;
  public ArrayList<OtherSeries> otherSerieses = null;
  /**
   * liveOvers is a double while liveBalls beside it is an int, and the class does no conversion
   * between the two.
   */
  public double liveOvers;
  public int liveBalls;
  public int liveInning;
  public Object liveInningPredictions;
  public Object liveOversPending;
  public String liveScorer;
  public String liveCommentator;
  public String coverageNote;
  public int internationalClassId;
  public int generalClassId;
  public String internationalNumber;
  public Object generalNumber;
  public Object subClassId;
  public String format;
  public int ballsPerOver;
  public String scorecardSource;
  public String headToHeadSource;
  public String startTime;
  /**
   * This list is also null at construction, so getLanguages() can return null.
   */
  public ArrayList<String> languages = null;
  public boolean isSuperOver;
  public String commentarySource;
  public String ballByBallSource;
  public int totalImages;
  public int scheduledInnings;
  public int actualDays;
  public String dayType;
  public int scheduledDays;
  public int scheduledOvers;
  public int liveDay;
  public int liveSession;
  public String stage;

  /**
   * Returns the field directly, with no check against status or state.
   */
  public boolean isCancelled() {
    return isCancelled;
  }

  public String getScheduleNote() {
    return scheduleNote;
  }

  public int get_uid() {
    return _uid;
  }

  public int getScribeId() {
    return scribeId;
  }

  public int getObjectId() {
    return objectId;
  }

  public String getSlug() {
    return slug;
  }

  public String getStartDate() {
    return startDate;
  }

  public String getEndDate() {
    return endDate;
  }

  public Object getLiveStreamUrl() {
    return liveStreamUrl;
  }

  public Object getHighlightsUrl() {
    return highlightsUrl;
  }

  public String getState() {
    return state;
  }

  public String getStatus() {
    return status;
  }

  public String getStatusEng() {
    return statusEng;
  }

  public String getStatusText() {
    return statusText;
  }

  public Object getResultStatus() {
    return resultStatus;
  }

  public String getFloodlit() {
    return floodlit;
  }

  public String getGeneratedAt() {
    return generatedAt;
  }

  public int getTotalGalleries() {
    return totalGalleries;
  }

  public boolean isTimePublished() {
    return timePublished;
  }

  public String getTitle() {
    return title;
  }

  public String getCoverage() {
    return coverage;
  }

  public String getSeason() {
    return season;
  }

  public int getTossWinnerChoice() {
    return tossWinnerChoice;
  }

  public int getTossWinnerTeamId() {
    return tossWinnerTeamId;
  }

  public String getDaysInfo() {
    return daysInfo;
  }

  public String getHoursInfo() {
    return hoursInfo;
  }

  public int getWinnerTeamId() {
    return winnerTeamId;
  }

  public Series getSeries() {
    return series;
  }

  public Ground getGround() {
    return ground;
  }

  /**
   * Returns the list itself, not a copy, so additions or removals through it change this Match.
   */
  public ArrayList<Team> getTeams() {
    return teams;
  }

  public Object getDebutPlayers() {
    return debutPlayers;
  }

  public Object getReplacementPlayers() {
    return replacementPlayers;
  }

  public ArrayList<TvUmpire> getTvUmpires() {
    return tvUmpires;
  }

  public ArrayList<MatchReferee> getMatchReferees() {
    return matchReferees;
  }

  public ArrayList<ReserveUmpire> getReserveUmpires() {
    return reserveUmpires;
  }

  public ArrayList<Umpire> getUmpires() {
    return umpires;
  }

  public Object getDrawOdds() {
    return drawOdds;
  }

  public Object getHawkeyeSource() {
    return hawkeyeSource;
  }

  public Object getLiveBlogStoryId() {
    return liveBlogStoryId;
  }

  public Object getFantasyPickStoryId() {
    return fantasyPickStoryId;
  }

  public int getReportStoryId() {
    return reportStoryId;
  }

  public int getPreviewStoryId() {
    return previewStoryId;
  }

  public ArrayList<OtherSeries> getOtherSerieses() {
    return otherSerieses;
  }

  public double getLiveOvers() {
    return liveOvers;
  }

  public int getLiveBalls() {
    return liveBalls;
  }

  public int getLiveInning() {
    return liveInning;
  }

  public Object getLiveInningPredictions() {
    return liveInningPredictions;
  }

  public Object getLiveOversPending() {
    return liveOversPending;
  }

  public String getLiveScorer() {
    return liveScorer;
  }

  public String getLiveCommentator() {
    return liveCommentator;
  }

  public String getCoverageNote() {
    return coverageNote;
  }

  public int getInternationalClassId() {
    return internationalClassId;
  }

  public int getGeneralClassId() {
    return generalClassId;
  }

  public String getInternationalNumber() {
    return internationalNumber;
  }

  public Object getGeneralNumber() {
    return generalNumber;
  }

  public Object getSubClassId() {
    return subClassId;
  }

  public String getFormat() {
    return format;
  }

  public int getBallsPerOver() {
    return ballsPerOver;
  }

  public String getScorecardSource() {
    return scorecardSource;
  }

  public String getHeadToHeadSource() {
    return headToHeadSource;
  }

  public String getStartTime() {
    return startTime;
  }

  public ArrayList<String> getLanguages() {
    return languages;
  }

  public boolean isSuperOver() {
    return isSuperOver;
  }

  public String getCommentarySource() {
    return commentarySource;
  }

  public String getBallByBallSource() {
    return ballByBallSource;
  }

  public int getTotalImages() {
    return totalImages;
  }

  public int getScheduledInnings() {
    return scheduledInnings;
  }

  public int getActualDays() {
    return actualDays;
  }

  public String getDayType() {
    return dayType;
  }

  public int getScheduledDays() {
    return scheduledDays;
  }

  public int getScheduledOvers() {
    return scheduledOvers;
  }

  public int getLiveDay() {
    return liveDay;
  }

  public int getLiveSession() {
    return liveSession;
  }

  public String getStage() {
    return stage;
  }

  /**
   * Reads id, which is declared after this method; Java lets a method refer to a field declared
   * later in the class.
   */
  public int getId() {
    return id;
  }

  /**
   * Unlike the other fields, id sits at the end of the class, and its position has no effect on
   * how it is set or read.
   */
  public int id;

}
