package app.screens;

import liveline.ipl2021.activity.PredictionActivity;

/**
 * Interstitial load callback for the activity; the field holds an ad only after a successful load.
 */
public final class PredictionAdCallback extends x3.b_2 {
    public final PredictionActivity activity;

    public PredictionAdCallback(PredictionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void o(n3.h_2 loadAdError) {
        // A failed load clears the field so no earlier ad stays stored.
        activity.interstitialAd = null;
    }

    @Override
    public void r(Object loadedAd) {
        x3.a_2 interstitialAd = (x3.a_2) loadedAd;
        activity.interstitialAd = interstitialAd;
    }
}
