/*
 * Gathers content about one player: support info, career averages, stories, videos, a profile, a
 * match list, count totals, teams, images and loosely typed extras. Fields are public, and getters
 * return them unchanged.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

import mc.MatchSchedule;

public class PlayerDataModel {

  public SupportInfo supportInfo;

  public CareerAverages careerAverages;
  /**
   * nutshell and notes are typed Object, so callers must check their runtime type before use.
   */
  public Object nutshell;
  /**
   * These lists start as null, not empty.
   */
  public ArrayList<Story> stories = null;
  public ArrayList<Video> videos = null;
  public Profile profile;
  public MatchSchedule.MatchList matches;
  /**
   * The three totals are ints kept apart from the lists, and nothing here ties them to any list's
   * size.
   */
  public int matchEventsTotal;
  public int recentMatchesTotal;
  public int topRecordsTotal;
  public ArrayList<Object> relations = null;
  public ArrayList<Team> teams = null;
  public Object notes;
  public ArrayList<Images> images = null;

  public SupportInfo getSupportInfo() {
    return supportInfo;
  }

  public CareerAverages getCareerAverages() {
    return careerAverages;
  }

  public Object getNutshell() {
    return nutshell;
  }

  public ArrayList<Story> getStories() {
    return stories;
  }

  public ArrayList<Video> getVideos() {
    return videos;
  }

  public Profile getProfile() {
    return profile;
  }

  public MatchSchedule.MatchList getMatches() {
    return matches;
  }

  public int getMatchEventsTotal() {
    return matchEventsTotal;
  }

  public int getRecentMatchesTotal() {
    return recentMatchesTotal;
  }

  public int getTopRecordsTotal() {
    return topRecordsTotal;
  }

  public ArrayList<Object> getRelations() {
    return relations;
  }

  public ArrayList<Team> getTeams() {
    return teams;
  }

  public Object getNotes() {
    return notes;
  }

  public ArrayList<Images> getImages() {
    return images;
  }
}
