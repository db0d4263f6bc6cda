/*
 * Opens SeriesMatchShowActivity for the current series with "upcoming" set to "true", the
 * counterpart of SeriesCompletedClickListener.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.SeriesActivity;
import liveline.ipl2021.activity.SeriesMatchShowActivity;

public final class SeriesUpcomingClickListener implements View.OnClickListener {
    public final SeriesActivity activity;

    public SeriesUpcomingClickListener(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The flag is a string, not a boolean, so the receiving screen has to read it with
        // getStringExtra.
        activity.startActivity(new Intent(activity, SeriesMatchShowActivity.class).putExtra("seriesId", activity.seriesId).putExtra("upcoming", "true"));
    }
}
