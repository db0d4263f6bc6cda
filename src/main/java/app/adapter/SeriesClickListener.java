/*
 * Does for trending-series cards what RecentSeriesClickListener does for recent ones: it starts
 * the series screen with the same four extras, built from the tapped Data.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.GenzaiApiModel.Data;
import liveline.ipl2021.activity.SeriesActivity;

public final class SeriesClickListener implements View.OnClickListener {
    public final TrendingSeriesAdapter adapter;
    public final Data series;

    public SeriesClickListener(TrendingSeriesAdapter adapter, Data series) {
        this.adapter = adapter;
        this.series = series;
    }

    @Override
    public final void onClick(View it) {
        // tournamentId and statsId are parsed into int extras, and boundary is the String "false",
        // so a receiver must read it as a string.
        this.adapter.context.startActivity(
                (new Intent(this.adapter.context, SeriesActivity.class))
                        .putExtra("seriesId", Integer.parseInt(this.series.tournamentId)
                        ).putExtra("cid", Integer.parseInt(this.series.statsId))
                        .putExtra("series", this.series.tournament)
                        .putExtra("boundary", "false")
        );
    }
}
