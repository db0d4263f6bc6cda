/*
 * Wraps one Volley RequestQueue, which callers reach through the static instance field once one of
 * them has assigned it.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley queue of the app. Callers create it lazily into {@link #instance}.
 */
public class RequestQueueSingleton {

    /**
     * Null until a caller assigns it; nothing in this class creates it.
     */
    public static RequestQueueSingleton instance;

    private final RequestQueue requestQueue;

    public RequestQueueSingleton(Context context) {
        // The application context is kept rather than the context passed in, so an Activity passed
        // here is not held by the queue.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
