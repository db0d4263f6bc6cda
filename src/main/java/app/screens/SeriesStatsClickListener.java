package app.screens;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.SeriesActivity;
import liveline.ipl2021.activity.StatListActivity;

/**
 * Opens StatListActivity for SeriesActivity, passing the activity's categoryId under the short key
 * "cid".
 */
public final class SeriesStatsClickListener implements View.OnClickListener {
    public final SeriesActivity activity;

    public SeriesStatsClickListener(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // categoryId is read when the click happens, so the value the activity holds at that
        // moment is the one sent.
        activity.startActivity(new Intent(activity, StatListActivity.class).putExtra("cid", activity.categoryId));
    }
}
