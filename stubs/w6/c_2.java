/* Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateOptions (minified w6.c_2). */
package w6;

public final class c_2 {
    private c_2() {
    }

    /** [AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)] */
    public static c_2 c() {
        return new c_2();
    }
}
