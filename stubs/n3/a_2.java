/*
 * Stand-in for AdMob's com.google.android.gms.ads.AdError (minified n3.a_2): an error code, message and domain.
 */
package n3;

public class a_2 {
    public final int code;
    public final String message;
    public final String domain;

    public a_2(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ", " + domain + ")";
    }
}
