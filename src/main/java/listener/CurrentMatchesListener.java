/*
 * Two outcomes: onSuccess carries the parsed content model, while onError carries an error string.
 */
package listener;

import liveline.ipl2021.espnapi.CurrentMatchesContentModel;

/**
 * Receives the ESPN current matches list (CricinfoClient.loadCurrentMatches).
 */
public interface CurrentMatchesListener {
    void onSuccess(CurrentMatchesContentModel content);

    void onError(String error);
}
