/*
 * Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInAccount: the account a person
 * picks: getId(), getDisplayName(), getEmail(), getPhotoUrl() (may be null).
 *
 * Signing in with the stand-in: the sign-in Intent (SignInIntents.signInIntent, through GoogleSignInClient) is
 * started for an activity result; whoever plays the account picker (a person through the launcher, a test) answers
 * RESULT_OK with a result Intent that carries, as Google Play services' own result does and as LoginActivity reads
 * it:
 *   extra "googleSignInAccount": new GoogleSignInAccount(id, displayName, email, photoUrl) (photoUrl may be null)
 *   extra "googleSignInStatus" (optional): a com.google.android.gms.common.api.Status; Status.RESULT_SUCCESS when
 *   omitted.
 * With no account in the result Intent the sign-in fails as the real one does: the status
 * (Status.RESULT_INTERNAL_ERROR when none is given) becomes an ApiException from the task's result.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only the id, name, email and photo; the library's account also holds an ID token, a
 * server auth code, given and family names and the granted scopes.
 */
public final class GoogleSignInAccount implements Parcelable {
    private final String id;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    /**
     * Public here, whereas the library's account has no public constructor and comes only from the
     * sign-in flow.
     */
    public GoogleSignInAccount(String id, String displayName, String email, Uri photoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeString(email);
        dest.writeString(photoUrl == null ? null : photoUrl.toString());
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
