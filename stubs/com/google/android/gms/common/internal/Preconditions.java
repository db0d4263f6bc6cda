/* Stand-in for Google Play services' com.google.android.gms.common.internal.Preconditions. */
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * This returns Object, where Play services' version is generic and returns the argument's own
     * type, so callers here must cast.
     */
    public static Object checkNotNull(Object reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
