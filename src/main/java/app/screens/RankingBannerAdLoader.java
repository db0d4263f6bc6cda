/*
 * Replaces the contents of RankingActivity's ad container with a new banner AdView and starts
 * loading an ad. The unit id is read from "bannerAd" in the "ADS" preferences, and a
 * BannerAdListener bound to the container is attached.
 */
package app.screens;

import android.content.Context;
import android.widget.LinearLayout;

import ads.BannerAdListener;
import liveline.ipl2021.activity.RankingActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class RankingBannerAdLoader implements Runnable {
    public final RankingActivity activity;

    public RankingBannerAdLoader(RankingActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RankingActivity activity = this.activity;
        LinearLayout linearLayout = activity.adContainer;
        // If no id has been saved, the empty default string is passed to setAdUnitId as is.
        String adMobId = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
        // Removing old views first keeps exactly one banner in the container after each run.
        linearLayout.removeAllViews();
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adMobId);
        linearLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new BannerAdListener(linearLayout));
    }
}
