/*
 * Delivers the outcome of one post request to a PostCallback. A 2xx hands the body to
 * onPostLoaded. An HTTP error status and a transport failure both go to onError with a text. It
 * holds only the listener.
 */
package liveline.ipl2021.miscellaneous;

import liveline.ipl2021.HncApi.PostRoot;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import callbacks.PostCallback;

/**
 * Bridges Retrofit to PostCallback. Retrofit calls exactly one of the two methods for each
 * enqueued call.
 */
public final class HncPostRootCallback implements Callback<PostRoot> {

    /**
     * Set once by the constructor and read by both callback methods.
     */
    public final PostCallback listener;

    public HncPostRootCallback(PostCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<PostRoot> call, Response<PostRoot> response) {
        if (response.isSuccessful()) {
            // Only 2xx statuses reach onPostLoaded. The body can still be null if the server sent
            // none.
            this.listener.onPostLoaded(response.body());
        } else {
            // The listener gets the HTTP reason phrase rather than the error body, and the phrase
            // is empty under HTTP/2.
            this.listener.onError(response.raw().message());
        }
    }

    @Override
    public final void onFailure(Call<PostRoot> call, Throwable t) {
        // Covers network and conversion failures. The localized message can be null.
        this.listener.onError(t.getLocalizedMessage());
    }
}
