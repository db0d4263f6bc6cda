package app.screens;

import android.view.View;

import liveline.ipl2021.activity.SquadActivity;

/**
 * Makes a tap on the bound view act like the system back button on the SquadActivity, by calling
 * its onBackPressed.
 */
public final class SquadBackClickListener implements View.OnClickListener {
    public final SquadActivity activity;

    public SquadBackClickListener(SquadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
