/*
 * Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInAccount: the account a person
 * picks. Fields as the app reads them: u [id], x [displayName], w [email], y [photoUrl, may be null].
 *
 * Signing in with the stand-in: the sign-in Intent (k4.m_2.a, through j4.a_2) is started for an activity result;
 * whoever plays the account picker (a person through the launcher, a test) answers RESULT_OK with a result Intent
 * that carries, as Google Play services' own result does and as LoginActivity reads it:
 *   extra "googleSignInAccount": new GoogleSignInAccount(id, displayName, email, photoUrl) (photoUrl may be null)
 *   extra "googleSignInStatus" (optional): a com.google.android.gms.common.api.Status; Status.y when omitted.
 * With no account in the result Intent the sign-in fails as the real one does: the status (Status.A, internal
 * error, when none is given) becomes an ApiException (n4.a_2) from the task's result.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable {
    public final String u;
    public final String w;
    public final String x;
    public final Uri y;

    public GoogleSignInAccount(String id, String displayName, String email, Uri photoUrl) {
        this.u = id;
        this.x = displayName;
        this.w = email;
        this.y = photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(u);
        dest.writeString(x);
        dest.writeString(w);
        dest.writeString(y == null ? null : y.toString());
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            String id = in.readString();
            String displayName = in.readString();
            String email = in.readString();
            String photo = in.readString();
            return new GoogleSignInAccount(id, displayName, email, photo == null ? null : Uri.parse(photo));
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
