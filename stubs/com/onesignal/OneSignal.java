/* Stand-in for OneSignal's com.onesignal.OneSignal: push is not rebuilt, so initWithContext and setAppId do nothing. */
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private OneSignal() {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
