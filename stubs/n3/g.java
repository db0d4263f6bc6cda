/*
 * Stand-in for AdMob's banner view com.google.android.gms.ads.BaseAdView (minified n3.g). Ads are not rebuilt: the
 * view stays empty, and a load (a(...) [loadAd]) reports no fill to the listener's failure method, posted to the
 * main looper as the real SDK does, so the app's no-ad path runs.
 */
package n3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import ads.BannerAdListener;

public class g extends FrameLayout {
    private d_2 adSize;
    private String adUnitId;
    private BannerAdListener adListener;

    public g(Context context) {
        super(context);
    }

    /** [setAdSize] */
    public void setAdSize(d_2 adSize) {
        this.adSize = adSize;
    }

    /** [setAdUnitId] */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** [setAdListener] */
    public void setAdListener(BannerAdListener adListener) {
        this.adListener = adListener;
    }

    /** [loadAd]: nothing loads; the listener set by the time the report runs hears "no fill". */
    public void a(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(h_2.noFill());
                }
            }
        });
    }
}
