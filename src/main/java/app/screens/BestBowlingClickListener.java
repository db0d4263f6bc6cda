/*
 * Opens StatsShowActivity for the "Best Bowling Figures" statistic on click, passing the
 * StatListActivity's contentId under the "cid" extra.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.StatListActivity;
import liveline.ipl2021.activity.StatsShowActivity;

public final class BestBowlingClickListener implements View.OnClickListener {
    public final StatListActivity activity;

    public BestBowlingClickListener(StatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The statType text must match what StatsShowActivity expects, since it is the only thing
        // that selects the list shown.
        activity.startActivity(new Intent(activity,StatsShowActivity.class).putExtra("cid",activity.contentId).putExtra("statType","Best Bowling Figures"));
    }
}
