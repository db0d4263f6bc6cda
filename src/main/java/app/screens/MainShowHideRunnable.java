/*
 * Swaps MainActivity from its splash layout to its main layout when run. Both visibilities are set
 * outright, so running it twice leaves the same state.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.activity.MainActivity;

public final class MainShowHideRunnable implements Runnable {
    public final MainActivity activity;

    public MainShowHideRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.splashLayout.setVisibility(View.GONE);
        activity.mainLayout.setVisibility(View.VISIBLE);
    }
}
