/*
 * Stand-in for Play Core's app-update module (minified w6.h_2) that the shared component w6.e_2 is built from:
 * a_6() hands out the AppUpdateManager w6.b_2 for its context.
 */
package w6;

import android.content.Context;

public final class h_2 {
    private final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    /** [the manager's provider get()] */
    public Object a_6() {
        return new b_2(context);
    }
}
