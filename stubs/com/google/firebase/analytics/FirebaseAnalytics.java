/* Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics: analytics are not rebuilt and do nothing. */
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * The context is never used, and this instance has no logEvent or other method, unlike
     * Firebase's.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }
}
