/*
 * Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInOptions, with the members the
 * app reads: DEFAULT_SIGN_IN, the scopes SCOPE_EMAIL, SCOPE_OPEN_ID, SCOPE_GAMES_LITE and SCOPE_GAMES,
 * extensionMap(list) (the extensions as a map) and the getters of its settings.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * There is no Builder here, while the library builds options through GoogleSignInOptions.Builder
 * (requestEmail, requestIdToken and the like).
 */
public final class GoogleSignInOptions implements Api.ApiOptions {
    public static final Scope SCOPE_EMAIL = new Scope("email");
    public static final Scope SCOPE_OPEN_ID = new Scope("openid");
    public static final Scope SCOPE_GAMES_LITE = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    /** The profile scope only. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(3,
            new ArrayList<Scope>(Arrays.asList(new Scope("profile"))), null, false, false, false, null, null,
            new HashMap(), null);

    /**
     * There is no equals or hashCode here, so two options with the same settings are unequal; the
     * library's GoogleSignInOptions compares them by their settings.
     */
    public final int version;
    private final ArrayList<Scope> scopes;
    private final Account account;
    private final boolean idTokenRequested;
    private final boolean serverAuthCodeRequested;
    private final boolean forceCodeForRefreshToken;
    private final String serverClientId;
    private final String hostedDomain;
    private final ArrayList extensions;
    private final String logSessionId;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain, HashMap extensions, String logSessionId) {
        this.version = version;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = new ArrayList(extensions.values());
        this.logSessionId = logSessionId;
    }

    public ArrayList<Scope> getScopes() {
        return scopes;
    }

    public Account getAccount() {
        return account;
    }

    public boolean isIdTokenRequested() {
        return idTokenRequested;
    }

    public boolean isServerAuthCodeRequested() {
        return serverAuthCodeRequested;
    }

    public boolean isForceCodeForRefreshToken() {
        return forceCodeForRefreshToken;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public String getHostedDomain() {
        return hostedDomain;
    }

    public ArrayList getExtensions() {
        return extensions;
    }

    public String getLogSessionId() {
        return logSessionId;
    }

    /** The extension list as a map: no extensions are used here, each maps under its position. */
    public static HashMap extensionMap(ArrayList extensions) {
        HashMap map = new HashMap();
        if (extensions == null) return map;
        for (int i = 0; i < extensions.size(); i++) map.put(i, extensions.get(i));
        return map;
    }
}
