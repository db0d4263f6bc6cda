/*
 * Stand-in for AdMob's com.google.android.gms.ads.AdRequest (minified n3.AdRequest), with its builder under the
 * minified name a_2 and the real name Builder. Ads are not rebuilt: a request carries nothing.
 */
package n3;

public final class AdRequest {

    /** [AdRequest(Builder)] */
    public AdRequest(a_2 builder) {
    }

    /** The request builder [AdRequest.Builder], minified. */
    public static class a_2 {
    }

    /** The request builder under its real name. */
    public static final class Builder extends a_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
