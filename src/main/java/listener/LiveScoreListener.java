/*
 * Two outcomes: onLiveScoreLoaded carries the parsed page, while onError carries an error string.
 */
package listener;

import liveline.ipl2021.espnapi.LiveScoreContentModel;

/**
 * Receives the ESPN match home page (CricinfoClient.loadLiveScore).
 */
public interface LiveScoreListener {
    void onLiveScoreLoaded(LiveScoreContentModel liveScore);

    void onError(String error);
}
