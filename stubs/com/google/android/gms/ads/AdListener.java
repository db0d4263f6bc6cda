/*
 * Stand-in for AdMob's com.google.android.gms.ads.AdListener, the banner view's listener; empty as in the SDK.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
