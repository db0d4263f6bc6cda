/*
 * Turns the outcome of one comment-list request into CommentCallback calls. A 2xx body goes to
 * onSuccess. An HTTP error status and a transport failure both end in onError with a text, so the
 * listener has a single error path.
 */
package liveline.ipl2021.miscellaneous;

import liveline.ipl2021.HncApi.CommentRoot;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import callbacks.CommentCallback;

/**
 * Bridges Retrofit to CommentCallback. Retrofit calls exactly one of onResponse or onFailure for
 * each call.
 */
public final class HncCommentRootCallback implements Callback<CommentRoot> {

    /**
     * Set once by the constructor. It is the only state and is read by both methods.
     */
    public final CommentCallback listener;

    public HncCommentRootCallback(CommentCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<CommentRoot> call, Response<CommentRoot> response) {
        if (response.isSuccessful()) {
            // Only a 2xx status reaches onSuccess. The body can be null when the response is
            // empty.
            this.listener.onSuccess(response.body());
        } else {
            // This is the raw OkHttp reason phrase, not the error body. Under HTTP/2 it is empty.
            this.listener.onError(response.raw().message());
        }
    }

    @Override
    public final void onFailure(Call<CommentRoot> call, Throwable t) {
        // Covers network and conversion failures. The localized message can be null.
        this.listener.onError(t.getLocalizedMessage());
    }
}
