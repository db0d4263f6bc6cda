package app.screens;

import android.content.Context;
import android.widget.LinearLayout;

import ads.BannerAdListener;
import liveline.ipl2021.activity.MainActivity;

import n3.AdRequest;

public final class MainBannerAdLoader implements Runnable {
    public final MainActivity activity;

    public MainBannerAdLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity activity = this.activity;
        LinearLayout linearLayout = activity.adContainer;
        // Reads the unit id from "ADS"/"bannerAd". If the key was never stored, the id is an empty
        // string, not null.
        String adMobId = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
        // The container is cleared first, so repeated runs swap the banner instead of piling up
        // several.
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
