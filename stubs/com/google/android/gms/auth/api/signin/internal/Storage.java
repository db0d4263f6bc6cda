/* Stand-in for Google Sign-In's sign-in state store, com.google.android.gms.auth.api.signin.internal.Storage: a lock. */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

/**
 * Holds nothing; the library's Storage keeps the signed-in account and options in shared
 * preferences.
 */
public final class Storage {
    private static Storage instance;

    private Storage() {
    }

    public static synchronized Storage getInstance(Context context) {
        if (instance == null) instance = new Storage();
        return instance;
    }
}
