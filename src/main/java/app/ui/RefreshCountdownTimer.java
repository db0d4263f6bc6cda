package app.ui;

import android.os.CountDownTimer;

/**
 * Each finish refreshes and starts a new timer, kept in the fragment's refreshTimer, so refreshes
 * repeat every 10 s until the fragment cancels it.
 */
public final class RefreshCountdownTimer extends CountDownTimer {

    public final SeriesFragment owner;

    public RefreshCountdownTimer(SeriesFragment seriesFragment) {
        super(10000,10000);
        this.owner=seriesFragment;
    }

    @Override
    public void onFinish() {
        owner.refreshClient.loadCurrentMatches(owner.refreshListener);
        owner.refreshTimer = new RefreshCountdownTimer(owner).start();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
