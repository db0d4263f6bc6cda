/*
 * Starts Google sign-in when the login button is tapped. onClick rebuilds the default sign-in
 * options with the email scope added and stores a new GoogleSignInClient on the LoginActivity. It
 * then swaps the login layout for the progress bar. Finally it builds the sign-in Intent by hand,
 * based on the client's implementation mode, and launches it through the activity's
 * googleSignInLauncher, which receives the result. The activity's progressBar, loginLayout and
 * googleSignInLauncher must already be set before a click.
 */
package app.screens;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInIntents;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import liveline.ipl2021.activity.LoginActivity;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public GoogleSignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GoogleSignInOptions signInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;

        // Rebuilds the sign-in options from the defaults
        Preconditions.checkNotNull(signInOptions);
        // The scopes are edited in a fresh HashSet, so the adds and removes below cannot alter
        // DEFAULT_SIGN_IN's own scope list.
        HashSet<Scope> scopes = new HashSet<>(signInOptions.getScopes());

        // Every other option is read from the defaults and passed on unchanged, so the rebuilt
        // options differ from DEFAULT_SIGN_IN only in their scopes.
        boolean serverAuthCodeRequested = signInOptions.isServerAuthCodeRequested();
        boolean forceCodeForRefreshToken = signInOptions.isForceCodeForRefreshToken();
        boolean idTokenRequested = signInOptions.isIdTokenRequested();
        String serverClientId = signInOptions.getServerClientId();
        Account account = signInOptions.getAccount();
        String hostedDomain = signInOptions.getHostedDomain();
        HashMap extensions = GoogleSignInOptions.extensionMap(signInOptions.getExtensions());
        String logSessionId = signInOptions.getLogSessionId();

        // The email scope is always requested, whether or not the defaults already held it. The
        // set ignores a duplicate.
        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        // SCOPE_GAMES_LITE is removed only when SCOPE_GAMES is present, so the two never leave together.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
            Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }

        // SCOPE_EMAIL was just added, so scopes is never empty here; idTokenRequested alone decides whether SCOPE_OPEN_ID is
        // added.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
        }

        // The rebuilt scope set is handed over as a new list, together with each field copied
        // above.
        signInOptions = new GoogleSignInOptions(3, new ArrayList<Scope>(scopes), account,
                idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain,
                extensions, logSessionId);

        // The client is stored on the activity first and read back a few lines below to choose the
        // sign-in intent.
        activity.signInClient = new GoogleSignInClient(activity, signInOptions);

        synchronized (Storage.getInstance(activity)) {
        }

        // The progress bar replaces the login form before the sign-in screen opens.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.loginLayout.setVisibility(View.GONE);

        GoogleSignInClient signInClient = activity.signInClient;
        int mode = signInClient.implementationMode();
        // The mode is shifted to a zero-based index. For example, mode 3 gives index 2, the
        // APPAUTH fallback branch, and mode 4 gives index 3, the plain sign-in intent.
        int modeIndex = mode - 1;
        if (mode == 0) {
            throw null;
        }

        Api.ApiOptions apiOptions = signInClient.apiOptions;
        Context context = signInClient.context;

        Intent intent;
        // An index other than 2 or 3 takes the NO_IMPL branch. Each of the three branches builds
        // its intent from the same context and options and differs only in the action it sets.
        if (modeIndex != 2) {
            if (modeIndex != 3) {
                GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
                SignInIntents.LOGGER.d("getNoImplementationSignInIntent()");
                intent = SignInIntents.signInIntent(context, options);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                intent = SignInIntents.signInIntent(context, (GoogleSignInOptions) apiOptions);
            }
        } else {
            GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
            SignInIntents.LOGGER.d("getFallbackSignInIntent()");
            intent = SignInIntents.signInIntent(context, options);
            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }

        // The result of the sign-in screen comes back to the activity through this launcher.
        activity.googleSignInLauncher.launch(intent);
    }
}
