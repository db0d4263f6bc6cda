/*
 * Stand-in for AdMob's com.google.android.gms.ads.AdRequest, with its Builder. Ads are not rebuilt: a request
 * carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
