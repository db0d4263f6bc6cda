/*
 * Repeating reload for FirstInningsScoreboardFragment, built from one-shot timers. When one timer
 * finishes, it asks the fragment's loader for the scorecard and puts a successor into the
 * fragment's refreshTimer. The loader, listener and both ids are read at finish time, so changes
 * made on the fragment apply to the next reload.
 */
package app.ui;

import android.os.CountDownTimer;
import android.util.Log;

/**
 * One-shot 5 s timer that reloads the scorecard and chains a new timer. Its 1 s ticks do nothing.
 */
public final class FirstInningsRefreshTimer extends CountDownTimer {
    public final FirstInningsScoreboardFragment fragment;

    public FirstInningsRefreshTimer(FirstInningsScoreboardFragment fragment) {
        super(5000, 1000);
        this.fragment = fragment;
    }

    public final void onFinish() {
        try {
            fragment.loader.loadScorecard(fragment.scorecardListener, fragment.seriesId, fragment.matchId);
            // The new timer is stored in refreshTimer before it starts, so the fragment cancels
            // the live one. If loading throws, no new timer starts and refreshing stops.
            fragment.refreshTimer = new FirstInningsRefreshTimer(this.fragment);
            fragment.refreshTimer.start();
        } catch (Exception e) {
            Log.d("error", e.getLocalizedMessage());
        }
    }

    public final void onTick(long millisUntilFinished) {
    }
}
