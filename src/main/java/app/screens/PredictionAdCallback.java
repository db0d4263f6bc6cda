/*
 * Receives the outcome of an interstitial load for PredictionActivity and writes it into the
 * activity's interstitialAd field.
 */
package app.screens;

import liveline.ipl2021.activity.PredictionActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class PredictionAdCallback extends InterstitialAdLoadCallback {
    public final PredictionActivity activity;

    public PredictionAdCallback(PredictionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load sets the field to null, so no ad object stays stored, even one from an
        // earlier successful load.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Each successful load replaces whatever ad the activity held before.
        activity.interstitialAd = interstitialAd;
    }
}
