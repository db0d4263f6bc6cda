/*
 * Opens PointsActivity for the series shown in SeriesActivity, passing the activity's seriesId
 * under the "seriesId" key.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.PointsActivity;
import liveline.ipl2021.activity.SeriesActivity;

public final class SeriesPointsClickListener implements View.OnClickListener {
    public final SeriesActivity activity;

    public SeriesPointsClickListener(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // seriesId is read when the click happens, so the value the activity holds at that moment
        // is the one sent.
        activity.startActivity(new Intent(activity, PointsActivity.class).putExtra("seriesId", activity.seriesId));
    }
}
