/*
 * Stand-in for AdMob's com.google.android.gms.ads.AdSize; BANNER is the 320x50 dp banner.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
