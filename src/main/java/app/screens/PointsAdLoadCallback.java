/*
 * Stores the outcome of an interstitial ad load in PointsActivity's interstitialAd field: the ad
 * on success and null on failure, so a null check shows whether one is ready.
 */
package app.screens;

import liveline.ipl2021.activity.PointsActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class PointsAdLoadCallback extends InterstitialAdLoadCallback {
    public final PointsActivity activity;

    public PointsAdLoadCallback(PointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Setting null on failure also discards any ad kept from an earlier load.
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }
}
