/*
 * Click listener for the back control in TrendingSeries that acts like the system back key by
 * calling onBackPressed.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.activity.TrendingSeries;

public final class TrendingSeriesBackListener implements View.OnClickListener {
    public final TrendingSeries activity;

    public TrendingSeriesBackListener(TrendingSeries activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
