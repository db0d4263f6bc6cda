/*
 * Stand-in for AdMob's com.google.android.gms.ads.FullScreenContentCallback (also minified a9.v_2; callers point
 * here), with its methods under their real and minified names, empty as in the SDK. No interstitial ever shows
 * with the stand-ins, so none of them is called.
 */
package fullscreen;

import n3.a_2;

public abstract class FullScreenAdCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a_2 adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    /** [onAdDismissedFullScreenContent], minified. */
    public void n() {
    }

    /** [onAdFailedToShowFullScreenContent(AdError)], minified. */
    public void p(a_2 adError) {
    }

    /** [onAdShowedFullScreenContent], minified. */
    public void s() {
    }
}
