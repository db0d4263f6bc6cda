/*
 * Stand-in for AdMob's com.google.android.gms.ads.LoadAdError, the error a failed ad load reports. The stand-ins
 * only ever report "no fill" (code 3, AdRequest.ERROR_CODE_NO_FILL).
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
