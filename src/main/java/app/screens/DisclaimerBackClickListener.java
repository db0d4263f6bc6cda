/*
 * Makes a tap on the bound view act like the system back button on the DisclaimerActivity, by
 * calling its onBackPressed.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.activity.DisclaimerActivity;

public final class DisclaimerBackClickListener implements View.OnClickListener {
    public final DisclaimerActivity activity;

    public DisclaimerBackClickListener(DisclaimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
