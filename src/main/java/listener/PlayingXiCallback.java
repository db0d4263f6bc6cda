/*
 * Two outcomes: onPlayingXiLoaded carries the parsed player lists, while onError carries an error
 * string.
 */
package listener;

import liveline.ipl2021.espnapi.PlayingXiContentModel;

/**
 * Receives a match's squads or playing XIs (CricinfoClient.loadSquadPlayers / loadTeamPlayers).
 */
public interface PlayingXiCallback {
    void onPlayingXiLoaded(PlayingXiContentModel players);

    void onError(String error);
}
