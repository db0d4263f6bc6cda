/*
 * Drives a repeating live-score reload. Each timer counts down one second, then onFinish asks the
 * fragment's fetcher to reload with its seriesId and matchId and starts a fresh timer.
 */
package app.ui;

import android.os.CountDownTimer;

public final class ScoreRefreshTimer extends CountDownTimer {
    public final LiveScoreFragment liveScoreFragment;

    public ScoreRefreshTimer(LiveScoreFragment liveScoreFragment) {
        super(1000L, 1000L);
        this.liveScoreFragment = liveScoreFragment;
    }

    // Reloads the live score every second until loading fails
    @Override
    public final void onFinish() {
        try {
            liveScoreFragment.fetcher.loadLiveScore(liveScoreFragment.liveScoreCallback, liveScoreFragment.seriesId, liveScoreFragment.matchId);
            // The next timer is created only after loadLiveScore returns without throwing. Storing
            // it in refreshTimer lets the fragment cancel the pending one.
            liveScoreFragment.refreshTimer = new ScoreRefreshTimer(liveScoreFragment);
            liveScoreFragment.refreshTimer.start();
        } catch (Exception ignore) {

        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}
