/*
 * Opens ScoreActivity from the poll fragment's context when tapped, and the intent carries no
 * extras of any kind.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.ScoreActivity;

public final class ScoreButtonClickListener implements View.OnClickListener {
    public final PollFragment fragment;

    public ScoreButtonClickListener(PollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getContext(), ScoreActivity.class));
    }
}
