/*
 * Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInClient, as
 * GoogleSignIn.getClient(activity, options) makes it: context, apiOptions (the GoogleSignInOptions),
 * implementationMode() (the sign-in implementation mode: 4, the plain sign-in Intent of SignInIntents.signInIntent,
 * started for an activity result; see GoogleSignInAccount for what the result carries), signOut() (succeeds,
 * there is no session to end).
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    public final Context context;
    public final Api.ApiOptions apiOptions;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.context = activity;
        this.apiOptions = options;
    }

    /** The implementation mode: 4 = the plain sign-in Intent. */
    public int implementationMode() {
        return 4;
    }

    /**
     * Here this only returns a completed task with a null result; the library's signOut also
     * clears the stored account.
     */
    public Task signOut() {
        return Tasks.forResult(null);
    }
}
