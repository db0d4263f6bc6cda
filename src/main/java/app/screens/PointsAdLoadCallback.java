package app.screens;

import liveline.ipl2021.activity.PointsActivity;

public final class PointsAdLoadCallback extends x3.b_2 {
    public final PointsActivity activity;

    public PointsAdLoadCallback(PointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void o(n3.h_2 loadError) {
        // A failed load resets the field to null, so code showing the ad must null-check first.
        activity.interstitialAd = null;
    }

    @Override
    public final void r(Object o) {
        // A successful load replaces any previously stored ad.
        activity.interstitialAd = (x3.a_2) o;
    }
}
