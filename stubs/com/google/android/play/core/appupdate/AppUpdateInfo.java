/*
 * Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateInfo: updateAvailability()
 * (1 UPDATE_NOT_AVAILABLE, 2 UPDATE_AVAILABLE), installStatus(), updateFlowIntent(options) (the update flow's
 * intent for those options, null when not allowed).
 */
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;

    private final int updateAvailability;
    private final int installStatus;

    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /** isUpdateTypeAllowed(AppUpdateOptions) as its intent: there is no update, so none. */
    public Object updateFlowIntent(Object appUpdateOptions) {
        return null;
    }
}
