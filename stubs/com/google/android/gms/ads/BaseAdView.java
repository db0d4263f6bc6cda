/*
 * Stand-in for AdMob's banner view com.google.android.gms.ads.BaseAdView. Ads are not rebuilt: the view stays
 * empty, and loadAd reports no fill to the listener's failure method, posted to the main looper as the real SDK
 * does, so the app's no-ad path runs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Nothing loads; the listener set by the time the report runs hears "no fill". */
    public void loadAd(AdRequest adRequest) {
        // Nothing checks here that the size and ad unit id were set; the SDK's loadAd throws
        // IllegalStateException when they are missing.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }
}
