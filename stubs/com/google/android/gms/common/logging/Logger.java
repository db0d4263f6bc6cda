/* Stand-in for Google Play services' com.google.android.gms.common.logging.Logger: d(message, args) logs at debug. */
package com.google.android.gms.common.logging;

import android.util.Log;

public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void d(String message, Object... args) {
        Log.d(tag, String.format(message, args));
    }
}
