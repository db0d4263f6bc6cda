/*
 * Stand-in for AdMob's com.google.android.gms.ads.LoadAdError (minified n3.h_2), the error a failed ad load
 * reports. The stand-ins only ever report "no fill" (code 3, AdRequest.ERROR_CODE_NO_FILL).
 */
package n3;

public final class h_2 extends a_2 {
    static final int ERROR_CODE_NO_FILL = 3;

    public h_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static h_2 noFill() {
        return new h_2(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
