package app.screens;

import android.content.Context;
import android.widget.LinearLayout;

import ads.BannerAdListener;
import liveline.ipl2021.activity.StatListActivity;

import n3.AdRequest;

public final class StatListBannerAdLoader implements Runnable {
    public final StatListActivity activity;

    public StatListBannerAdLoader(StatListActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StatListActivity activity = this.activity;
        LinearLayout linearLayout = activity.adViewContainer;
        // Reads the unit id from "ADS"/"bannerAd". A missing key gives an empty string rather than
        // null.
        String adMobId = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
        // The container is cleared first, so each run leaves exactly one banner instead of
        // stacking copies.
        linearLayout.removeAllViews();
        n3.g adView = new n3.e_2(activity);
        adView.setAdSize(n3.d_2.h);
        adView.setAdUnitId(adMobId);
        linearLayout.addView(adView);
        AdRequest adRequest = new AdRequest(new AdRequest.a_2());
        adView.a(adRequest);
        adView.setAdListener(new BannerAdListener(linearLayout));
    }
}
