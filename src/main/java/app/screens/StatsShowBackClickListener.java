/*
 * Routes a click on the bound view to StatsShowActivity.onBackPressed(), so it acts exactly like
 * the system back action, including any override.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.activity.StatsShowActivity;

public final class StatsShowBackClickListener implements View.OnClickListener {
    public final StatsShowActivity activity;

    public StatsShowBackClickListener(StatsShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
