/*
 * Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateInfo (minified w6.a_2): a
 * [updateAvailability] (1 UPDATE_NOT_AVAILABLE, 2 UPDATE_AVAILABLE), b [installStatus], a(options)
 * [the update flow's intent for those options, null when not allowed].
 */
package w6;

public final class a_2 {
    public static final int UPDATE_NOT_AVAILABLE = 1;

    public final int a;
    public final int b;

    public a_2(int updateAvailability, int installStatus) {
        this.a = updateAvailability;
        this.b = installStatus;
    }

    /** [isUpdateTypeAllowed(AppUpdateOptions)] as its intent: there is no update, so none. */
    public Object a(Object appUpdateOptions) {
        return null;
    }
}
