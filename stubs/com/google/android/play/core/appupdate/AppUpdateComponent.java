/* Stand-in for Play Core's app-update component: module provides the AppUpdateManager. */
package com.google.android.play.core.appupdate;

public final class AppUpdateComponent {
    public final AppUpdateModule module;

    public AppUpdateComponent(AppUpdateModule module) {
        this.module = module;
    }
}
