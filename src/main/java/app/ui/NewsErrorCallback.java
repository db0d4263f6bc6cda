/*
 * Volley error listener that ignores failed news requests.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public  final class NewsErrorCallback implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
