package app.ui;

import android.os.CountDownTimer;

public final class ScoreRefreshTimer extends CountDownTimer {
    public final LiveScoreFragment refresher;

    /**
     * A single 1000 ms run per instance, so each reload starts about a second after the previous
     * one was requested.
     */
    public ScoreRefreshTimer(LiveScoreFragment refresher) {
        super(1000L, 1000L);
        this.refresher = refresher;
    }

    // Reloads the live score every second until loading fails
    @Override
    public final void onFinish() {
        try {
            refresher.fetcher.loadLiveScore(refresher.liveScoreCallback, refresher.seriesId, refresher.matchId);
            // The new timer is stored in refreshTimer, so the field always holds the latest
            // instance in the chain.
            refresher.refreshTimer = new ScoreRefreshTimer(refresher);
            refresher.refreshTimer.start();
        } catch (Exception ignore) {

        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}
