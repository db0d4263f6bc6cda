/*
 * Stand-in for AdMob's com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback: the callback that
 * InterstitialAd.load(...) reports to.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /**
     * Both methods are abstract here, so subclasses must override both; the SDK gives them empty
     * default bodies.
     */
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}
