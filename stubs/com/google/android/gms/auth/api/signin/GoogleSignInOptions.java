/*
 * Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInOptions, with the minified
 * members the app reads: D [DEFAULT_SIGN_IN], scopes E [email], F [openid], G [games_lite], H [games], N(list)
 * [extensions as a map]; fields u [scopes], v [account], w [idTokenRequested], x [serverAuthCodeRequested],
 * y [forceCodeForRefreshToken], z [serverClientId], A [hostedDomain], B [extensions], C [logSessionId].
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class GoogleSignInOptions implements a_2.c_2 {
    public static final Scope E = new Scope("email");
    public static final Scope F = new Scope("openid");
    public static final Scope G = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope H = new Scope("https://www.googleapis.com/auth/games");
    /** [DEFAULT_SIGN_IN]: the profile scope only. */
    public static final GoogleSignInOptions D = new GoogleSignInOptions(3,
            new ArrayList<Scope>(Arrays.asList(new Scope("profile"))), null, false, false, false, null, null,
            new HashMap(), null);

    public final int version;
    public final ArrayList<Scope> u;
    public final Account v;
    public final boolean w;
    public final boolean x;
    public final boolean y;
    public final String z;
    public final String A;
    public final ArrayList B;
    public final String C;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain, HashMap extensions, String logSessionId) {
        this.version = version;
        this.u = scopes;
        this.v = account;
        this.w = idTokenRequested;
        this.x = serverAuthCodeRequested;
        this.y = forceCodeForRefreshToken;
        this.z = serverClientId;
        this.A = hostedDomain;
        this.B = new ArrayList(extensions.values());
        this.C = logSessionId;
    }

    /** [the extension list as a map]: no extensions are used here, each maps under its position. */
    public static HashMap N(ArrayList extensions) {
        HashMap map = new HashMap();
        if (extensions == null) return map;
        for (int i = 0; i < extensions.size(); i++) map.put(i, extensions.get(i));
        return map;
    }
}
