/*
 * Stores the outcome of an interstitial ad load in PlayerInformation's interstitialAd field: the
 * loaded ad on success and null on failure. Code that reads the field can test for null before
 * showing an ad.
 */
package app.screens;

import android.util.Log;

import liveline.ipl2021.activity.PlayerInformation;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class PlayerInfoAdLoadCallback extends InterstitialAdLoadCallback {
    public final PlayerInformation activity;

    public PlayerInfoAdLoadCallback(PlayerInformation activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the field on failure also drops any ad kept from an earlier load.
        activity.interstitialAd = null;
        Log.d("TAG", "ad failed to load");
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }
}
