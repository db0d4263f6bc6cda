package app.screens;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.StatListActivity;
import liveline.ipl2021.activity.StatsShowActivity;

/**
 * Opens the "Team Runs" statistics. onClick starts StatsShowActivity with the activity's contentId
 * as the "cid" extra and "Team Runs" as the "statType" extra.
 */
public final class StatsTeamRunsClickListener implements View.OnClickListener {
    public final StatListActivity activity;

    public StatsTeamRunsClickListener(StatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The statType string is the only thing that sets this handler apart from the most-wickets
        // one.
        this.activity.startActivity(
                new Intent(this.activity, StatsShowActivity.class)
                        .putExtra("cid", activity.contentId)
                        .putExtra("statType", "Team Runs"));
    }
}
