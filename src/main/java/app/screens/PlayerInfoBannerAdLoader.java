package app.screens;

import android.content.Context;
import android.widget.LinearLayout;

import ads.BannerAdListener;
import liveline.ipl2021.activity.PlayerInformation;

import n3.AdRequest;

public final class PlayerInfoBannerAdLoader implements Runnable {
    public final PlayerInformation activity;

    public PlayerInfoBannerAdLoader(PlayerInformation activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerInformation activity = this.activity;
        LinearLayout linearLayout = activity.adContainer;
        // Reads the unit id from "ADS"/"bannerAd". A key that was never stored yields an empty
        // string, not null.
        String adMobId = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
        // The container is cleared first, so repeated runs replace the banner rather than stacking
        // new views.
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
