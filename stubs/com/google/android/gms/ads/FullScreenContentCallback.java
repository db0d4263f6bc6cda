/*
 * Stand-in for AdMob's com.google.android.gms.ads.FullScreenContentCallback, its methods empty as in the SDK. No
 * interstitial ever shows with the stand-ins, so none of them is called.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
