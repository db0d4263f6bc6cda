/*
 * Replaces the contents of ScoreBoardActivity's ad container with a new banner AdView and starts
 * loading an ad. The unit id comes from "bannerAd" in the "ADS" preferences, and a
 * BannerAdListener bound to the same container is attached.
 */
package app.screens;

import android.content.Context;
import android.widget.LinearLayout;

import ads.BannerAdListener;
import liveline.ipl2021.activity.ScoreBoardActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class ScoreBoardBannerAdLoader implements Runnable {
    public final ScoreBoardActivity activity;

    public ScoreBoardBannerAdLoader(ScoreBoardActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScoreBoardActivity activity = this.activity;
        LinearLayout linearLayout = activity.adContainer;
        // A missing preference gives an empty string, which setAdUnitId receives unchanged.
        String adMobId = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
        // Clearing the container first prevents repeated runs from stacking banners.
        linearLayout.removeAllViews();
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adMobId);
        linearLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new BannerAdListener(linearLayout));
    }
}
