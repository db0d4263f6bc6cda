/* Stand-in for Google Play services' com.google.android.gms.common.api.Api (minified a_2): c_2 [Api.ApiOptions]. */
package com.google.android.gms.common.api;

public final class a_2 {
    private a_2() {
    }

    /** [Api.ApiOptions]: the options a client is built with (here GoogleSignInOptions). */
    public interface c_2 {
    }
}
