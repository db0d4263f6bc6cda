/*
 * Click listener for the back control in SeriesActivity that acts like the system back key by
 * calling onBackPressed.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.activity.SeriesActivity;

public final class SeriesBackClickListener implements View.OnClickListener {
    public final SeriesActivity activity;

    public SeriesBackClickListener(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
