/* Stand-in for Google Play services' com.google.android.gms.common.api.ApiException (minified n4.a_2). */
package n4;

import com.google.android.gms.common.api.Status;

public class a_2 extends Exception {
    public final Status status;

    public a_2(Status status) {
        super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
        this.status = status;
    }
}
