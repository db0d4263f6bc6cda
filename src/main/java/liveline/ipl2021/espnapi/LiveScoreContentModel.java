/*
 * The top level of the reply; both fields stay null until they are assigned.
 */
package liveline.ipl2021.espnapi;

/**
 * Reply of pages/match/home: the match and its live content.
 */
public class LiveScoreContentModel {
    public Match match;
    public LiveScoreContent content;
}
