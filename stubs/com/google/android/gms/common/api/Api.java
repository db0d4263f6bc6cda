/* Stand-in for Google Play services' com.google.android.gms.common.api.Api. */
package com.google.android.gms.common.api;

public final class Api {
    private Api() {
    }

    /** The options a client is built with (here GoogleSignInOptions). */
    public interface ApiOptions {
    }
}
