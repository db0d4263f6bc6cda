/*
 * Drives the scorecard refresh: a 5000 ms countdown whose one-second ticks do nothing.
 */
package app.ui;

import android.os.CountDownTimer;
import android.util.Log;

// Reloads the scorecard when it finishes, then starts a new timer
public final class RefreshTimer extends CountDownTimer {

    /**
     * Supplies scoreApi, scorecardListener and the ids that onFinish uses.
     */
    public final FourthInningScoreboardFragment fragment;

    public RefreshTimer(FourthInningScoreboardFragment fragment) {
        super(5000, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

        try{
            fragment.scoreApi.loadScorecard(fragment.scorecardListener,fragment.seriesId,fragment.matchId);
            // Storing the new timer lets onDestroy cancel the current one.
            fragment.refreshTimer = new RefreshTimer(fragment);
            fragment.refreshTimer.start();
        }catch (Exception e){
            Log.d("error", e.getLocalizedMessage());
        }



    }


}
