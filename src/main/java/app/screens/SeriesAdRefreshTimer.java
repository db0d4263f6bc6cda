package app.screens;

import android.os.CountDownTimer;

import liveline.ipl2021.activity.SeriesActivity;

/**
 * One-shot ten-second countdown that re-arms itself on finish, so the refresh task is submitted
 * every ten seconds.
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
        activity.handler.submit(activity.refreshTask);
        new SeriesAdRefreshTimer(activity).start();
    }
}
