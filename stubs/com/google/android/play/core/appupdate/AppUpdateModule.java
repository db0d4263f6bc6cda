/*
 * Stand-in for Play Core's app-update module that the shared AppUpdateComponent is built from:
 * provideAppUpdateManager() hands out the AppUpdateManager for its context.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateModule {
    private final Context context;

    public AppUpdateModule(Context context) {
        this.context = context;
    }

    public Object provideAppUpdateManager() {
        return new AppUpdateManager(context);
    }
}
