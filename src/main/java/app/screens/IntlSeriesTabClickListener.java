/*
 * Switches TrendingSeries to its international series list when that tab is tapped. It shows the
 * progress view, requests the list, and restyles both tab buttons.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.R;
import liveline.ipl2021.activity.TrendingSeries;

public final class IntlSeriesTabClickListener implements View.OnClickListener {
    public final TrendingSeries activity;

    public IntlSeriesTabClickListener(TrendingSeries activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The progress view is made visible before the request starts, and this listener never
        // hides it again.
        activity.progressView.setVisibility(View.VISIBLE);
        activity.seriesApi.loadSeries(activity.seriesListener, "intlSeries");
        // This is the mirror of IndianSeriesTabClickListener: the intl button takes white text on
        // the coloured background, and the Indian one goes back to the plain style.
        activity.intlSeriesButton.setTextColor(activity.getResources().getColor(R.color.white));
        activity.indianSeriesButton.setTextColor(activity.getResources().getColor(R.color.tabSelected));
        activity.intlSeriesButton.setBackgroundResource(R.drawable.round_view_colored);
        activity.indianSeriesButton.setBackgroundResource(R.drawable.round_view);
    }
}
