/*
 * Stand-in for OneSignal's com.onesignal.OneSignal (minified com.onesignal.m3_2): push is not rebuilt, so
 * y(Context) [initWithContext] and O(String) [setAppId] do nothing.
 */
package com.onesignal;

import android.content.Context;

public final class m3_2 {
    private m3_2() {
    }

    /** [initWithContext(Context)] */
    public static void y(Context context) {
    }

    /** [setAppId(String)] */
    public static void O(String appId) {
    }
}
