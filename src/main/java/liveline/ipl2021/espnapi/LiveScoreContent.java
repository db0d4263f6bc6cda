/*
 * Groups the sections of one match page; a section that was never assigned is a null reference, so
 * callers must check each one before use.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

/**
 * The content part of pages/match/home.
 */
public class LiveScoreContent {
    public HeadToHead headToHead;
    public MatchPlayers matchPlayers;
    public LivePerformance livePerformance;
    public RecentBallCommentary recentBallCommentary;
    public SupportInfo supportInfo;
    public ArrayList<Inning> innings;
}
