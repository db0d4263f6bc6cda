/*
 * Stand-in for AdMob's com.google.android.gms.ads.interstitial.InterstitialAd (minified x3.a_2; the app also names
 * it interstitial.InterstitialAd and app.interstitial.InterstitialAd, callers point here). Ads are not rebuilt:
 * every load fails with "no fill", reported to the callback's failure method on the main looper, so no instance is
 * ever handed out and nothing shows.
 */
package x3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import fullscreen.FullScreenAdCallback;
import n3.AdRequest;
import n3.h_2;

public final class a_2 {
    private a_2() {
    }

    /** [load(Context, String, AdRequest, InterstitialAdLoadCallback)], minified. */
    public static void b(Context context, String adUnitId, AdRequest adRequest, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.o(h_2.noFill());
            }
        });
    }

    /** [load(Context, String, AdRequest, InterstitialAdLoadCallback)] */
    public static void load(Context context, String adUnitId, AdRequest adRequest, b_2 loadCallback) {
        b(context, adUnitId, adRequest, loadCallback);
    }

    /** [show(Activity)], minified. */
    public void e(Activity activity) {
    }

    /** [show(Activity)] */
    public void show(Activity activity) {
    }

    /** [setFullScreenContentCallback(FullScreenContentCallback)], minified. */
    public void c(FullScreenAdCallback callback) {
    }

    /** [setFullScreenContentCallback(FullScreenContentCallback)] */
    public void setFullScreenContentCallback(FullScreenAdCallback callback) {
    }
}
