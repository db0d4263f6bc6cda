/*
 * Stand-in for AdMob's com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (minified x3.b_2): the
 * callback that x3.a_2.b(...) / load(...) report to.
 */
package x3;

import n3.h_2;

public abstract class b_2 {
    /** [onAdFailedToLoad(LoadAdError)] */
    public abstract void o(h_2 loadAdError);

    /** [onAdLoaded(InterstitialAd)] */
    public abstract void r(Object interstitialAd);
}
