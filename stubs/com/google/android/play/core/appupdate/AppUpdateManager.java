/*
 * Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManager. Updates are not rebuilt: the
 * update check getAppUpdateInfo() finds no update (availability 1, install status 0), handed to the task's success
 * listeners on the main thread; nothing downloads, so no install state is ever reported.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.Task;

public final class AppUpdateManager {
    private final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /** Nothing was downloaded, so there is nothing to install. */
    public void completeUpdate() {
    }

    public Task getAppUpdateInfo() {
        return Task.forResult(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN));
    }

    /** startUpdateFlowForResult(AppUpdateInfo, FLEXIBLE, Activity, 43): there is no update to start. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, Activity activity) throws IntentSender.SendIntentException {
        return false;
    }

    /**
     * The listener is dropped and never called; Play Core keeps it and reports each install state
     * change to it.
     */
    public void registerListener(InstallStateUpdatedListener listener) {
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
    }
}
