/*
 * Runnable that refills adContainer in TrendingSeries with a new standard-size AdMob banner. The
 * ad unit id is taken from the "bannerAd" entry of the private "ADS" preferences.
 */
package app.screens;

import android.content.Context;
import android.widget.LinearLayout;

import liveline.ipl2021.activity.TrendingSeries;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.BannerAdListener;

public final class TrendingSeriesBannerLoader implements Runnable {
    public final TrendingSeries activity;

    public TrendingSeriesBannerLoader(TrendingSeries activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Rebuilds the banner in the activity's container with the stored ad unit id
        LinearLayout layout = activity.adContainer;
        // The id is read again on every run, so an id saved since the last run is used on the next
        // reload.
        String adUnitId = activity.getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("bannerAd", "");
        // Clearing the container first means it holds exactly one banner however often this runs.
        layout.removeAllViews();
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        // BannerAdListener is given the container rather than the AdView.
        adView.setAdListener(new BannerAdListener(layout));
    }
}
