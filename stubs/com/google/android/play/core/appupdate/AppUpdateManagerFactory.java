/*
 * Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManagerFactory: component holds the shared
 * component.
 */
package com.google.android.play.core.appupdate;

public final class AppUpdateManagerFactory {
    /**
     * Null until something assigns it; this stub has no create(context) as Play Core's factory
     * does.
     */
    public static AppUpdateComponent component;

    private AppUpdateManagerFactory() {
    }
}
