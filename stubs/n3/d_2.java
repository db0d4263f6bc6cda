/*
 * Stand-in for AdMob's com.google.android.gms.ads.AdSize (minified n3.d_2); h is AdSize.BANNER (320x50 dp).
 */
package n3;

public final class d_2 {
    public static final d_2 h = new d_2();

    private d_2() {
    }
}
