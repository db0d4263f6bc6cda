/*
 * Replaces the contents of MainActivity's ad container with a new banner AdView and starts loading
 * an ad. The ad unit id comes from "bannerAd" in the "ADS" preferences, and a BannerAdListener
 * bound to the same container is attached.
 */
package app.screens;

import android.content.Context;
import android.widget.LinearLayout;

import ads.BannerAdListener;
import liveline.ipl2021.activity.MainActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class MainBannerAdLoader implements Runnable {
    public final MainActivity activity;

    public MainBannerAdLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity activity = this.activity;
        LinearLayout linearLayout = activity.adContainer;
        // If no id has been stored, the default empty string is passed to setAdUnitId unchanged.
        String adMobId = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
        // Clearing first keeps repeated runs from stacking several banners in the container.
        linearLayout.removeAllViews();
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adMobId);
        linearLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        // The listener is handed the container, not the AdView, so it acts on the layout as a
        // whole.
        adView.setAdListener(new BannerAdListener(linearLayout));
    }
}
