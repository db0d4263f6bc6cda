/* Stand-in for Google Play services' ApiExceptionUtil (minified b1.e_2): c(status) [fromStatus]. */
package b1;

import com.google.android.gms.common.api.Status;

import n4.a_2;

public final class e_2 {
    private e_2() {
    }

    /** [fromStatus(Status)] */
    public static Exception c(Status status) {
        return new a_2(status);
    }
}
