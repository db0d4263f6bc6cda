/* Stand-in for Google Sign-In's sign-in state store (minified k4.n_2): a(context) [getInstance], used as a lock. */
package k4;

import android.content.Context;

public final class n_2 {
    private static n_2 instance;

    private n_2() {
    }

    /** [getInstance(Context)] */
    public static synchronized n_2 a(Context context) {
        if (instance == null) instance = new n_2();
        return instance;
    }
}
