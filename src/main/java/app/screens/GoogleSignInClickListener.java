package app.screens;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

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
        GoogleSignInOptions signInOptions = GoogleSignInOptions.D;

        // Rebuilds the sign-in options from the defaults
        new HashSet<>();
        new HashMap<>();
        p4.n_2.i(signInOptions);
        // Copying into a new set keeps the additions below from touching the default options'
        // scopes.
        HashSet<Scope> scopes = new HashSet<>(signInOptions.u);

        boolean optionX = signInOptions.x;
        boolean optionY = signInOptions.y;
        boolean optionW = signInOptions.w;
        String optionZ = signInOptions.z;
        Account account = signInOptions.v;
        String optionA = signInOptions.A;
        HashMap optionB = GoogleSignInOptions.N(signInOptions.B);
        String optionC = signInOptions.C;

        scopes.add(GoogleSignInOptions.E);
        // G is removed only when H is present, so the two never leave together.
        if (scopes.contains(GoogleSignInOptions.H)) {
            Scope scope = GoogleSignInOptions.G;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }

        // E was just added, so scopes is never empty here; optionW alone decides whether F is
        // added.
        if (optionW && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.F);
        }

        signInOptions = new GoogleSignInOptions(3, new ArrayList<Scope>(scopes), account,
                optionW, optionX, optionY, optionZ, optionA, optionB, optionC);

        // Every click replaces any earlier client with a new one.
        activity.signInClient = new j4.a_2(activity, signInOptions);

        synchronized (k4.n_2.a(activity)) {
        }

        // Progress is shown and the login layout hidden before the intent is launched.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.loginLayout.setVisibility(View.GONE);

        j4.a_2 signInHelper = activity.signInClient;
        int mode = signInHelper.e();
        // For example, mode 3 gives index 2, the fallback action, and mode 4 gives index 3, the
        // plain intent; any other mode gets NO_IMPL.
        int modeIndex = mode - 1;
        if (mode == 0) {
            throw null;
        }

        com.google.android.gms.common.api.a_2.c_2 apiOptions = signInHelper.d;
        Context context = signInHelper.a;

        Intent intent;
        if (modeIndex != 2) {
            if (modeIndex != 3) {
                GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
                Object[] arguments = new Object[0];
                k4.m_2.a.a("getNoImplementationSignInIntent()", arguments);
                intent = k4.m_2.a(context, options);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                intent = k4.m_2.a(context, (GoogleSignInOptions) apiOptions);
            }
        } else {
            GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
            Object[] arguments = new Object[0];
            k4.m_2.a.a("getFallbackSignInIntent()", arguments);
            intent = k4.m_2.a(context, options);
            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }

        activity.googleSignInLauncher.launch(intent);
    }
}
