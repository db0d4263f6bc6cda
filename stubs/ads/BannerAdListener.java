/*
 * Stand-in for the app's banner listener, an AdMob com.google.android.gms.ads.AdListener. It is given the banner's
 * container; when no banner loads (always, with the AdMob stand-ins) the empty container is hidden.
 */
package ads;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdListener extends AdListener {
    private final LinearLayout container;

    public BannerAdListener(LinearLayout container) {
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        container.setVisibility(View.GONE);
    }
}
