/*
 * Routes a click on the bound view to PointsActivity.onBackPressed(), so it acts like the system
 * back action, including any override the activity has.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.activity.PointsActivity;

public final class PointsBackClickListener implements View.OnClickListener {
    public final PointsActivity activity;

    public PointsBackClickListener(PointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
