package app.screens;

import android.content.Context;
import android.widget.LinearLayout;

import ads.BannerAdListener;
import liveline.ipl2021.activity.RankingActivity;

import n3.AdRequest;

public final class RankingBannerAdLoader implements Runnable {
    public final RankingActivity activity;

    public RankingBannerAdLoader(RankingActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RankingActivity activity = this.activity;
        LinearLayout linearLayout = activity.adContainer;
        // Reads the unit id stored under "bannerAd" in "ADS". A missing key gives an empty string,
        // not null.
        String adMobId = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
        // The container is cleared first, so repeated runs replace the banner instead of stacking
        // a new one each time.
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
