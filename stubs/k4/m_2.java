/*
 * Stand-in for Google Sign-In's internal helper (minified k4.m_2): the logger a [a(message, args): debug log] and
 * a(context, options) [the sign-in Intent]. The Intent (action com.google.android.gms.auth.GOOGLE_SIGN_IN, this
 * app's package) is started for an activity result; what the result carries is described in GoogleSignInAccount.
 */
package k4;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class m_2 {
    public static final Logger a = new Logger();

    private m_2() {
    }

    /** [the sign-in Intent for these options] */
    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /** [com.google.android.gms.common.logging.Logger] */
    public static final class Logger {
        public void a(String message, Object... args) {
            Log.d("GoogleSignInCommon", String.format(message, args));
        }
    }
}
