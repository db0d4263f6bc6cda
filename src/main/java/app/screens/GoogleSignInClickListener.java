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
        new HashSet<>();
        new HashMap<>();
        Preconditions.checkNotNull(signInOptions);
        // Copying into a new set keeps the additions below from touching the default options'
        // scopes.
        HashSet<Scope> scopes = new HashSet<>(signInOptions.getScopes());

        boolean optionX = signInOptions.isServerAuthCodeRequested();
        boolean optionY = signInOptions.isForceCodeForRefreshToken();
        boolean optionW = signInOptions.isIdTokenRequested();
        String optionZ = signInOptions.getServerClientId();
        Account account = signInOptions.getAccount();
        String optionA = signInOptions.getHostedDomain();
        HashMap optionB = GoogleSignInOptions.extensionMap(signInOptions.getExtensions());
        String optionC = signInOptions.getLogSessionId();

        scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        // SCOPE_GAMES_LITE is removed only when SCOPE_GAMES is present, so the two never leave together.
        if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES)) {
            Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }

        // SCOPE_EMAIL was just added, so scopes is never empty here; optionW alone decides whether SCOPE_OPEN_ID is
        // added.
        if (optionW && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
        }

        signInOptions = new GoogleSignInOptions(3, new ArrayList<Scope>(scopes), account,
                optionW, optionX, optionY, optionZ, optionA, optionB, optionC);

        // Every click replaces any earlier client with a new one.
        activity.signInClient = new GoogleSignInClient(activity, signInOptions);

        synchronized (Storage.getInstance(activity)) {
        }

        // Progress is shown and the login layout hidden before the intent is launched.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.loginLayout.setVisibility(View.GONE);

        GoogleSignInClient signInHelper = activity.signInClient;
        int mode = signInHelper.implementationMode();
        // For example, mode 3 gives index 2, the fallback action, and mode 4 gives index 3, the
        // plain intent; any other mode gets NO_IMPL.
        int modeIndex = mode - 1;
        if (mode == 0) {
            throw null;
        }

        Api.ApiOptions apiOptions = signInHelper.apiOptions;
        Context context = signInHelper.context;

        Intent intent;
        if (modeIndex != 2) {
            if (modeIndex != 3) {
                GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
                Object[] arguments = new Object[0];
                SignInIntents.LOGGER.d("getNoImplementationSignInIntent()", arguments);
                intent = SignInIntents.signInIntent(context, options);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                intent = SignInIntents.signInIntent(context, (GoogleSignInOptions) apiOptions);
            }
        } else {
            GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
            Object[] arguments = new Object[0];
            SignInIntents.LOGGER.d("getFallbackSignInIntent()", arguments);
            intent = SignInIntents.signInIntent(context, options);
            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }

        activity.googleSignInLauncher.launch(intent);
    }
}
