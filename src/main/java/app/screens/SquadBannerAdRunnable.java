/*
 * Fills the SquadActivity's adViewContainer with a fresh banner AdView when run. It takes the ad
 * unit id from the "ADS" preferences, loads a standard BANNER-size ad, and attaches a
 * BannerAdListener that is given the container.
 */
package app.screens;

import android.content.Context;
import android.widget.LinearLayout;

import ads.BannerAdListener;

import liveline.ipl2021.activity.SquadActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class SquadBannerAdRunnable implements Runnable {
    public final SquadActivity activity;

    public SquadBannerAdRunnable(SquadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LinearLayout adLayout = activity.adViewContainer;

        // If no "bannerAd" entry is stored, the ad unit id is an empty string.
        String adUnitId = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
        // Old views are removed first, so running this again replaces the banner instead of
        // stacking a second one.
        adLayout.removeAllViews();

        AdView adView = new AdView(activity);
        AdSize adSize = AdSize.BANNER;
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adLayout.addView(adView);

        adView.loadAd(new AdRequest.Builder().build());

        BannerAdListener adListener = new BannerAdListener(adLayout);
        adView.setAdListener(adListener);
    }
}
