/*
 * Starts the series screen for a tapped recent-series card, passing the tournament id, stats id,
 * tournament name and a boundary flag.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.GenzaiApiModel.Data;
import liveline.ipl2021.activity.SeriesActivity;

public final class RecentSeriesClickListener implements View.OnClickListener {
    public final RecentSeriesAdapter adapter;
    public final Data series;

    public RecentSeriesClickListener(RecentSeriesAdapter adapter, Data series) {
        this.adapter = adapter;
        this.series = series;
    }

    @Override
    public final void onClick(View it) {
        // Both ids go through Integer.parseInt, so they must be decimal integer strings. boundary
        // is sent as the String "false", not as a boolean.
        this.adapter.context.startActivity((new Intent(this.adapter.context, SeriesActivity.class)).putExtra("seriesId", Integer.parseInt(this.series.tournamentId)).putExtra("cid", Integer.parseInt(this.series.statsId)).putExtra("series", this.series.tournament).putExtra("boundary", "false"));
    }
}
