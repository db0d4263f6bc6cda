/*
 * Stand-in for AdMob's com.google.android.gms.ads.AdView (minified n3.e_2), the banner view; see n3.g.
 */
package n3;

import android.content.Context;

public final class e_2 extends g {
    public e_2(Context context) {
        super(context);
    }
}
