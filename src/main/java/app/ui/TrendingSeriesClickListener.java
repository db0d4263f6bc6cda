package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.TrendingSeries;

/**
 * Opens the TrendingSeries activity from PollFragment. getContext() is null while the fragment is
 * detached, so it must be attached when clicked.
 */
public final class TrendingSeriesClickListener implements View.OnClickListener {
    public final PollFragment pollCard;

    public TrendingSeriesClickListener(PollFragment pollFragment) {
        this.pollCard = pollFragment;
    }

    @Override
    public final void onClick(View view) {
        final PollFragment pollFragment = this.pollCard;
        final Context context = pollFragment.getContext();
        pollFragment.startActivity(new Intent(context, TrendingSeries.class));
    }
}
