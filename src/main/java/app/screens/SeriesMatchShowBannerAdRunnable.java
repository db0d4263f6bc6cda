/*
 * Same banner swap as the live scoreboard loader, bound to SeriesMatchShowActivity. Each run reads
 * the unit id stored under "bannerAd" in the "ADS" preferences, replaces the container's content
 * with a new BANNER AdView and requests an ad. The AdView and its BannerAdListener are created
 * anew on every run; only the activity is kept.
 */
package app.screens;

import android.content.Context;
import android.widget.LinearLayout;

import ads.BannerAdListener;

import liveline.ipl2021.activity.SeriesMatchShowActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class SeriesMatchShowBannerAdRunnable implements Runnable {
    public final SeriesMatchShowActivity activity;

    public SeriesMatchShowBannerAdRunnable(SeriesMatchShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LinearLayout adLayout = activity.adContainer;

        // A missing "bannerAd" entry yields an empty ad unit id, which is still applied.
        String adUnitId = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
        // Clearing first keeps repeated runs from stacking several banners in the container.
        adLayout.removeAllViews();

        AdView adView = new AdView(activity);
        AdSize adSize = AdSize.BANNER;
        // Size and unit id are both set before loadAd(), which the ads SDK needs.
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adLayout.addView(adView);

        adView.loadAd(new AdRequest.Builder().build());

        BannerAdListener adListener = new BannerAdListener(adLayout);
        // The listener is attached after the request has already been issued.
        adView.setAdListener(adListener);
    }
}
