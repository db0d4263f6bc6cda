/*
 * Opens SeriesMatchShowActivity for the fragment's seriesId with "upcoming" set to the string
 * "false". SeriesUpcomingClickListener differs only in passing "true", and the flag is sent as a
 * String, not a boolean.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.SeriesMatchShowActivity;

public final class SeriesResultsClickListener implements View.OnClickListener {
    public final SeriesFragment fragment;

    public SeriesResultsClickListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getContext(), SeriesMatchShowActivity.class).putExtra("seriesId", this.fragment.seriesId).putExtra("upcoming", "false"));
    }
}
