package app.screens;

import android.content.Context;
import android.widget.LinearLayout;

import ads.BannerAdListener;

import liveline.ipl2021.activity.SquadActivity;

import n3.AdRequest;

public final class SquadBannerAdRunnable implements Runnable {
    public final SquadActivity activity;

    public SquadBannerAdRunnable(SquadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LinearLayout adLayout = activity.adViewContainer;

        // A missing "bannerAd" entry yields an empty ad unit id, which is still applied.
        String adUnitId = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
        // Clearing first keeps repeated runs from stacking several banners.
        adLayout.removeAllViews();

        n3.g adView = new n3.e_2(activity);
        n3.d_2 adSize = n3.d_2.h;
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adLayout.addView(adView);

        AdRequest.a_2 builder = new AdRequest.a_2();
        AdRequest adRequest = new AdRequest(builder);
        adView.a(adRequest);

        BannerAdListener adListener = new BannerAdListener(adLayout);
        // The listener is attached only after the request has been issued.
        adView.setAdListener(adListener);
    }
}
