/*
 * Collects the side information around a match, from odds and live state to related stories,
 * videos and innings, as public fields with getters that return each field as is. Several entries
 * are declared as Object, so their shape is unknown at compile time and each needs a runtime type
 * check before use. Lists are handed back by reference, and unset fields read as null, false or 0.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class SupportInfo {

    public Bet365Odds bet365Odds;
    public boolean commentaryStarted;
    public Object fantasyPickStory;
    public boolean hasStats;
    public boolean hasTeamPlayers;
    public boolean hasTeamSquads;
    /**
     * inning and innings are held separately; nothing here requires the single inning to appear in
     * the list.
     */
    public Inning inning;
    public ArrayList<Inning> innings;
    public Object liveBlogStory;
    public LiveInfo liveInfo;
    public LiveSummary liveSummary;
    public Object matchSeriesResult;
    public Object mostValuedPlayerOfTheMatch;
    public Object playersOfTheMatch;
    public Object playersOfTheSeries;
    public RecentPreviewStory recentPreviewStory;
    public RecentReportStory recentReportStory;
    /**
     * seriesStandings is an Object, not the Standings type, so callers get no Standings fields
     * without checking and casting it.
     */
    public Object seriesStandings;
    /**
     * seriesStories holds Object elements while stories holds Story elements, so the two lists
     * cannot be processed by the same typed code.
     */
    public ArrayList<Object> seriesStories;
    public ArrayList<Story> stories;
    public boolean superOver;
    public ArrayList<Video> videos;

    public Bet365Odds getBet365Odds() {
        return bet365Odds;
    }

    public boolean isCommentaryStarted() {
        return commentaryStarted;
    }

    public Object getFantasyPickStory() {
        return fantasyPickStory;
    }

    public boolean isHasStats() {
        return hasStats;
    }

    public boolean isHasTeamPlayers() {
        return hasTeamPlayers;
    }

    public boolean isHasTeamSquads() {
        return hasTeamSquads;
    }

    public Inning getInning() {
        return inning;
    }

    public ArrayList<Inning> getInnings() {
        return innings;
    }

    public Object getLiveBlogStory() {
        return liveBlogStory;
    }

    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    public LiveSummary getLiveSummary() {
        return liveSummary;
    }

    public Object getMatchSeriesResult() {
        return matchSeriesResult;
    }

    public Object getMostValuedPlayerOfTheMatch() {
        return mostValuedPlayerOfTheMatch;
    }

    public Object getPlayersOfTheMatch() {
        return playersOfTheMatch;
    }

    public Object getPlayersOfTheSeries() {
        return playersOfTheSeries;
    }

    public RecentPreviewStory getRecentPreviewStory() {
        return recentPreviewStory;
    }

    public RecentReportStory getRecentReportStory() {
        return recentReportStory;
    }

    public Object getSeriesStandings() {
        return seriesStandings;
    }

    public ArrayList<Object> getSeriesStories() {
        return seriesStories;
    }

    public ArrayList<Story> getStories() {
        return stories;
    }

    public boolean isSuperOver() {
        return superOver;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }
}
