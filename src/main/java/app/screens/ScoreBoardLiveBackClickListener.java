/*
 * Sends a click on the bound view to ScoreBoardLiveActivity.onBackPressed(), so it behaves like
 * the system back action, including any override in that activity.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.activity.ScoreBoardLiveActivity;

public final class ScoreBoardLiveBackClickListener implements View.OnClickListener {
    public final ScoreBoardLiveActivity activity;

    public ScoreBoardLiveBackClickListener(ScoreBoardLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
