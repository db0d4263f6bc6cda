package app.ui;

import android.os.CountDownTimer;

/**
 * Each finish refreshes and starts a new timer, so refreshes repeat every 10 s. Nothing in this
 * class stops the chain.
 */
public final class RefreshCountdownTimer extends CountDownTimer {

    public final SeriesFragment owner;

    public RefreshCountdownTimer(SeriesFragment seriesFragment) {
        super(10000,10000);
        this.owner=seriesFragment;
    }

    @Override
    public void onFinish() {
        owner.refreshClient.loadCurrentMatches(owner.refreshTarget);
        new RefreshCountdownTimer(owner).start();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
