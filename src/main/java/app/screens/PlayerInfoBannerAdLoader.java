/*
 * Replaces the contents of PlayerInformation's ad container with a new banner AdView and starts
 * loading an ad. The unit id is read from "bannerAd" in the "ADS" preferences, and a
 * BannerAdListener bound to the container is attached.
 */
package app.screens;

import android.content.Context;
import android.widget.LinearLayout;

import ads.BannerAdListener;
import liveline.ipl2021.activity.PlayerInformation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class PlayerInfoBannerAdLoader implements Runnable {
    public final PlayerInformation activity;

    public PlayerInfoBannerAdLoader(PlayerInformation activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerInformation activity = this.activity;
        LinearLayout linearLayout = activity.adContainer;
        // A missing preference yields an empty string, which is passed to setAdUnitId as is.
        String adMobId = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
        // Removing old views first means each run leaves exactly one banner in the container.
        linearLayout.removeAllViews();
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adMobId);
        linearLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new BannerAdListener(linearLayout));
    }
}
