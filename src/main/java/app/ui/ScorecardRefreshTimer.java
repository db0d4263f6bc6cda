/*
 * Polls the second-innings scorecard: each run counts down five seconds, then asks the fragment's
 * CricinfoClient for a fresh scorecard and starts a new timer.
 */
package app.ui;

import android.os.CountDownTimer;
import android.util.Log;

class ScorecardRefreshTimer extends CountDownTimer {
    private final SecondInningsFragment fragment;

    public ScorecardRefreshTimer(SecondInningsFragment fragment) {
        super(5000, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        try {
            this.fragment.fetcher.loadScorecard(this.fragment.scorecardCallback, this.fragment.seriesId, this.fragment.matchId);
            // The new timer is stored back on the fragment so onDestroy cancels the current one.
            // If the fetch call throws, no new timer is started and polling stops.
            this.fragment.refreshTimer = new ScorecardRefreshTimer(this.fragment).start();
        } catch (Exception e) {
            Log.d("error", e.getLocalizedMessage());
        }

    }
}
