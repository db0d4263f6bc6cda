/*
 * Drives the third-innings refresh loop: a five-second countdown whose per-second ticks do nothing
 * and whose finish requests the fragment's scorecard again and starts a fresh timer that is stored
 * back in the fragment.
 */
package app.ui;

import android.os.CountDownTimer;
import android.util.Log;

public final class ThirdInningRefreshTimer extends CountDownTimer {
    public final ThirdInningFragment thirdInningFragment;

    public ThirdInningRefreshTimer(ThirdInningFragment thirdInningFragment) {
        // 5000 ms in total, with a tick every 1000 ms.
        super(5000, 1000);
        this.thirdInningFragment = thirdInningFragment;
    }

    // Reloads the scorecard and schedules the next refresh
    @Override
    public final void onFinish() {
        try {
            thirdInningFragment.dataRequester.loadScorecard(thirdInningFragment.scorecardCallback, thirdInningFragment.seriesId, thirdInningFragment.matchId);
            thirdInningFragment.refreshTimer = new ThirdInningRefreshTimer(thirdInningFragment).start();
        } catch (Exception e) {
            // On failure no new timer is started, which ends the refresh loop.
            Log.d("error", e.getLocalizedMessage());
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
