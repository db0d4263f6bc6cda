/*
 * Stores its kind and activity at construction; onClick ignores the clicked view, and any kind
 * other than 1 makes the click do nothing.
 */
package common;

import android.view.View;

import liveline.ipl2021.activity.ScoreBoardActivity;

/**
 * The back arrow in ScoreBoardActivity's header. Its kind picks the action; kind 1, the only one used,
 * goes back.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final int kind;
    public final ScoreBoardActivity activity;

    public BackButtonListener(int kind, ScoreBoardActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            activity.onBackPressed();
        }
    }
}
