/*
 * Two outcomes: onMatchesLoaded carries the schedule, while onError carries an error string.
 */
package listener;

import liveline.ipl2021.espnapi.MatchesContentModel;

/**
 * Receives a series schedule (CricinfoClient.loadSchedule).
 */
public interface MatchesCallback {
    void onMatchesLoaded(MatchesContentModel matches);

    void onError(String error);
}
