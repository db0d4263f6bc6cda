/* Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateOptions. */
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    private AppUpdateOptions() {
    }

    /** AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE) */
    public static AppUpdateOptions defaultOptions() {
        // This carries no update type or other setting, unlike Play Core's options.
        return new AppUpdateOptions();
    }
}
