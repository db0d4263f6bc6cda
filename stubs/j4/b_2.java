/* Stand-in for Google Sign-In's GoogleSignInResult (minified j4.b_2): t [status], u [the account, or null]. */
package j4;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class b_2 {
    public final Status t;
    public final GoogleSignInAccount u;

    public b_2(GoogleSignInAccount account, Status status) {
        this.u = account;
        this.t = status;
    }
}
