/*
 * Bundles the scorecard data for a match. The innings appear both directly here and inside
 * scorecard, and nothing here keeps the two lists in step.
 */
package liveline.ipl2021.espnapi;

import java.util.ArrayList;

public class ScorecardContent {

    /**
     * closeOfPlay is untyped, so callers must check its runtime type before casting.
     */
    public Object closeOfPlay;
    public ArrayList<Inning> innings;
    public MatchPlayers matchPlayers;
    public Notes notes;
    public Scorecard scorecard;
    public SupportInfo supportInfo;

    public Object getCloseOfPlay() {
        return closeOfPlay;
    }

    public ArrayList<Inning> getInnings() {
        return innings;
    }

    public MatchPlayers getMatchPlayers() {
        return matchPlayers;
    }

    public Notes getNotes() {
        return notes;
    }

    public Scorecard getScorecard() {
        return scorecard;
    }

    public SupportInfo getSupportInfo() {
        return supportInfo;
    }
}
