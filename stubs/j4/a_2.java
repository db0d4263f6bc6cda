/*
 * Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInClient (minified j4.a_2), as
 * GoogleSignIn.getClient(activity, options) makes it: a [the context], d [the GoogleSignInOptions], e() [the
 * sign-in implementation mode: 4, the plain sign-in Intent of k4.m_2.a, started for an activity result; see
 * GoogleSignInAccount for what the result carries], d() [signOut(): succeeds, there is no session to end].
 */
package j4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import o5.l_2;
import o5.y_2;

public final class a_2 {
    public final Context a;
    public final com.google.android.gms.common.api.a_2.c_2 d;

    public a_2(Activity activity, GoogleSignInOptions options) {
        this.a = activity;
        this.d = options;
    }

    /** [the implementation mode]: 4 = the plain sign-in Intent. */
    public int e() {
        return 4;
    }

    /** [signOut()] */
    public y_2 d() {
        return l_2.d(null);
    }
}
