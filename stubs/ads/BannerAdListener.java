/*
 * Stand-in for the app's banner listener (an AdMob com.google.android.gms.ads.AdListener subclass), also called
 * helpers.BannerAdListener and banner.BannerAdListener. It is given the banner's container; when no banner loads
 * (always, with the AdMob stand-ins) the empty container is hidden.
 */
package ads;

import android.view.View;
import android.widget.LinearLayout;

import n3.h_2;

public class BannerAdListener {
    private final LinearLayout container;

    public BannerAdListener(LinearLayout container) {
        this.container = container;
    }

    /** [AdListener.onAdFailedToLoad(LoadAdError)] */
    public void onAdFailedToLoad(h_2 loadAdError) {
        container.setVisibility(View.GONE);
    }
}
