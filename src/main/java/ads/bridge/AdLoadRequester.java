/*
 * Starts loading an interstitial or a rewarded ad. requestAd builds an AdRequest from the
 * factory's builder. It wraps both caller callbacks in an rr2 inside an AdEventForwarder, so the
 * load result reaches them. It then issues the load through d4.b_2.a with the context, the chosen
 * type, the request and that forwarder.
 */
package ads.bridge;

import adrequester.AdRequester;
import adrequestfactory.AdRequestFactory;

import android.content.Context;

import com.google.android.gms.internal.ads.rm1;
import com.google.android.gms.internal.ads.rr2;

import n3.AdRequest;

import w3.i1_2;

public final class AdLoadRequester extends AdRequester {
    public final AdRequestFactory requestFactory;

    public AdLoadRequester(AdRequestFactory factory) {
        this.requestFactory = factory;
    }

    @Override
    public final void requestAd(Context context, String adUnitId, boolean isInterstitial, rm1 adLoadCallback,
                        i1_2 adEventCallback) {
        AdRequest.a_2 builder = requestFactory.newBuilder();
        AdRequest request = new AdRequest(builder);
        // Only true selects INTERSTITIAL, so every other request is loaded as REWARDED.
        n3.b_2 type = isInterstitial ? n3.b_2.INTERSTITIAL : n3.b_2.REWARDED;
        AdEventForwarder listener = new AdEventForwarder(adUnitId,
                new rr2(adLoadCallback, null, adEventCallback));
        d4.b_2.a(context, type, request, listener);
    }
}
