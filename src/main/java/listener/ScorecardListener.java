/*
 * Two outcomes: onScorecardLoaded carries the parsed scorecard, while onError carries an error
 * string.
 */
package listener;

import liveline.ipl2021.espnapi.ScorecardContentModel;

/**
 * Receives a match scorecard (CricinfoClient.loadScorecard).
 */
public interface ScorecardListener {
    void onScorecardLoaded(ScorecardContentModel scorecard);

    void onError(String error);
}
