package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.ScoreActivity;

/**
 * Opens ScoreActivity from PollFragment with the "type" extra set to "nepal". The fragment must be
 * attached for getContext().
 */
public final class ScoreClickListener implements View.OnClickListener {
    public final PollFragment pollCard;

    public ScoreClickListener(PollFragment pollFragment) {
        this.pollCard = pollFragment;
    }

    @Override
    public final void onClick(View view) {
        final PollFragment pollFragment = this.pollCard;
        final Context context = pollFragment.getContext();
        pollFragment.startActivity(new Intent(context, ScoreActivity.class).putExtra("type", "nepal"));
    }
}
