package app.screens;

import android.view.View;

import liveline.ipl2021.activity.SeriesMatchShowActivity;

/**
 * Click listener for the back control in SeriesMatchShowActivity that acts exactly like the system
 * back key by calling onBackPressed.
 */
public final class SeriesMatchShowBackListener implements View.OnClickListener {
    public final SeriesMatchShowActivity activity;

    public SeriesMatchShowBackListener(SeriesMatchShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
