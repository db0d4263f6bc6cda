/*
 * Relays the outcome of an ad load to an rr2 listener. t passes the error text to adListener.a. y
 * passes the loaded ad to adListener.b, together with the stored adUnitId and ad.a.a.
 */
package ads.bridge;

import a9.v_2;

import com.google.android.gms.internal.ads.rr2;

public final class AdEventForwarder extends v_2 {
    public final String adUnitId;
    public final rr2 adListener;

    public AdEventForwarder(String adUnitId, rr2 adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    @Override
    public final void t(String error) {
        adListener.a(error);
    }

    @Override
    public final void y(d4.b_2 ad) {
        adListener.b(ad, adUnitId, ad.a.a);
    }
}
