package app.screens;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.StatListActivity;
import liveline.ipl2021.activity.StatsShowActivity;

/**
 * Opens the "Most Wickets" statistics. onClick starts StatsShowActivity with the activity's
 * contentId as the "cid" extra and "Most Wickets" as the "statType" extra.
 */
public final class StatsMostWicketsClickListener implements View.OnClickListener {
    public final StatListActivity activity;

    public StatsMostWicketsClickListener(StatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The statType string is the only thing that sets this handler apart from the team-runs
        // one.
        this.activity.startActivity(
                new Intent(this.activity, StatsShowActivity.class)
                        .putExtra("cid", activity.contentId)
                        .putExtra("statType", "Most Wickets"));
    }
}
