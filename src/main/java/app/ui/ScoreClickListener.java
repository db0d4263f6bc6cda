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
    public final PollFragment menuFragment;

    public ScoreClickListener(PollFragment pollFragment) {
        this.menuFragment = pollFragment;
    }

    @Override
    public final void onClick(View view) {
        final PollFragment pollFragment = this.menuFragment;
        final Context context = pollFragment.getContext();
        pollFragment.startActivity(new Intent(context, ScoreActivity.class).putExtra("type", "nepal"));
    }
}
