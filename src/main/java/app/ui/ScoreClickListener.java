/*
 * Opens the score screen from a PollFragment: a click starts ScoreActivity with the extra "type"
 * set to "nepal", using the fragment's context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.ScoreActivity;

public final class ScoreClickListener implements View.OnClickListener {
    public final PollFragment pollCard;

    public ScoreClickListener(PollFragment pollFragment) {
        this.pollCard = pollFragment;
    }

    @Override
    public final void onClick(View view) {
        pollCard.startActivity(new Intent(pollCard.getContext(), ScoreActivity.class).putExtra("type", "nepal"));
    }
}
