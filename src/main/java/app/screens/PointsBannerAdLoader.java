/*
 * Replaces the contents of PointsActivity's ad container with a new banner AdView and starts
 * loading an ad. The unit id comes from "bannerAd" in the "ADS" preferences, and a
 * BannerAdListener bound to the container is attached.
 */
package app.screens;

import android.content.Context;
import android.widget.LinearLayout;

import ads.BannerAdListener;
import liveline.ipl2021.activity.PointsActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class PointsBannerAdLoader implements Runnable {
    public final PointsActivity activity;

    public PointsBannerAdLoader(PointsActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PointsActivity activity = this.activity;
        LinearLayout linearLayout = activity.adContainer;
        // When nothing is stored, the empty default string goes to setAdUnitId unchanged.
        String adMobId = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
        // Clearing first stops repeated runs from adding more than one banner.
        linearLayout.removeAllViews();
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adMobId);
        linearLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new BannerAdListener(linearLayout));
    }
}
