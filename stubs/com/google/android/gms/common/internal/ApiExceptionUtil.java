/* Stand-in for Google Play services' com.google.android.gms.common.internal.ApiExceptionUtil. */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ApiExceptionUtil {
    private ApiExceptionUtil() {
    }

    public static Exception fromStatus(Status status) {
        // Always a plain ApiException in this stub, whereas Play services returns a
        // ResolvableApiException when the status has a resolution.
        return new ApiException(status);
    }
}
