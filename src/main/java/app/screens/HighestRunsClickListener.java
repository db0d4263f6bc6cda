/*
 * Opens StatsShowActivity for the "Highest Runs" statistic when the bound view is clicked, passing
 * the activity's contentId as "cid".
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.StatListActivity;
import liveline.ipl2021.activity.StatsShowActivity;

public final class HighestRunsClickListener implements View.OnClickListener {
    public final StatListActivity activity;

    public HighestRunsClickListener(StatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // contentId is read at click time, so a value assigned after the listener was created is
        // still used.
        activity.startActivity(new Intent(activity,StatsShowActivity.class).putExtra("cid",activity.contentId).putExtra("statType","Highest Runs"));
    }
}
