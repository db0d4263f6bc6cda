/*
 * Stand-in for the app's native-ad loader, a wrapper of AdMob's com.google.android.gms.ads.AdLoader. It is given
 * the ad's container; no ad loads (no fill, reported on the main looper as the SDK would) and the empty container
 * is hidden.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public final class AdLoader {
    private final Context context;
    private final FrameLayout container;

    public AdLoader(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.GONE);
            }
        });
    }
}
