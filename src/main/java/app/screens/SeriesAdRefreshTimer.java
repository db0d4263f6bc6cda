package app.screens;

import android.os.CountDownTimer;

import liveline.ipl2021.activity.SeriesActivity;

/**
 * One-shot ten-second countdown that re-arms itself on finish, kept in the activity's refreshTimer,
 * so the refresh task is submitted every ten seconds until the activity cancels it.
 */
public final class SeriesAdRefreshTimer extends CountDownTimer {
    public final SeriesActivity activity;

    public SeriesAdRefreshTimer(SeriesActivity activity) {
        super(10000L, 10000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        activity.refreshExecutor.submit(activity.refreshTask);
        activity.refreshTimer = new SeriesAdRefreshTimer(activity).start();
    }
}
