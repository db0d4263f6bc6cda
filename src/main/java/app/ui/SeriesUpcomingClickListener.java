/*
 * Opens SeriesMatchShowActivity for the fragment's seriesId with "upcoming" set to the string
 * "true". SeriesResultsClickListener differs only in passing "false", and the flag is sent as a
 * String, not a boolean.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.SeriesMatchShowActivity;

public final class SeriesUpcomingClickListener implements View.OnClickListener {
    public final SeriesFragment fragment;

    public SeriesUpcomingClickListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getContext(), SeriesMatchShowActivity.class).putExtra("seriesId", this.fragment.seriesId).putExtra("upcoming", "true"));
    }
}
