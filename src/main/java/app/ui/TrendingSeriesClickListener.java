/*
 * Opens the trending series screen: a click starts the TrendingSeries activity from the held
 * PollFragment's context, with no extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.TrendingSeries;

public final class TrendingSeriesClickListener implements View.OnClickListener {
    public final PollFragment pollCard;

    public TrendingSeriesClickListener(PollFragment pollFragment) {
        this.pollCard = pollFragment;
    }

    @Override
    public final void onClick(View view) {
        pollCard.startActivity(new Intent(pollCard.getContext(), TrendingSeries.class));
    }
}
