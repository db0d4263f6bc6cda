/*
 * Stand-in for Google Sign-In's internal helper: the logger LOGGER and signInIntent(context, options), the sign-in
 * Intent. The Intent (action com.google.android.gms.auth.GOOGLE_SIGN_IN, this app's package) is started for an
 * activity result; what the result carries is described in GoogleSignInAccount.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.logging.Logger;

public final class SignInIntents {
    public static final Logger LOGGER = new Logger("GoogleSignInCommon");

    private SignInIntents() {
    }

    /** The sign-in Intent for these options. */
    public static Intent signInIntent(Context context, GoogleSignInOptions options) {
        // The options are ignored here; the library's Intent also carries them and names its
        // sign-in activity.
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        return intent;
    }
}
