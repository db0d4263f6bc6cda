/*
 * Click listener for the back control in PredictionActivity that acts like the system back key by
 * calling onBackPressed.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.activity.PredictionActivity;

public final class PredictionBackListener implements View.OnClickListener {
    public final PredictionActivity activity;

    public PredictionBackListener(PredictionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
