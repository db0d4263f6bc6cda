package app.screens;

import android.content.Context;
import android.widget.LinearLayout;

import ads.BannerAdListener;
import liveline.ipl2021.activity.ScoreBoardActivity;

import n3.AdRequest;

public final class ScoreBoardBannerAdLoader implements Runnable {
    public final ScoreBoardActivity activity;

    public ScoreBoardBannerAdLoader(ScoreBoardActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScoreBoardActivity activity = this.activity;
        LinearLayout linearLayout = activity.adContainer;
        // Reads the unit id from "ADS"/"bannerAd". If it was never stored, the id is an empty
        // string rather than null.
        String adMobId = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
        // The container is cleared first, so each run leaves one banner instead of adding another
        // beside the previous.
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
