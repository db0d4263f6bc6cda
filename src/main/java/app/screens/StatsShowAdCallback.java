/*
 * Receives the outcome of an interstitial load for StatsShowActivity and writes it into the
 * activity's interstitialAd field.
 */
package app.screens;

import liveline.ipl2021.activity.StatsShowActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class StatsShowAdCallback extends InterstitialAdLoadCallback {
    public final StatsShowActivity activity;

    public StatsShowAdCallback(StatsShowActivity activity) {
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
