package liveline.ipl2021.miscellaneous;

import liveline.ipl2021.HncApi.UploadPostRoot;
import liveline.ipl2021.activity.PostActivity;
import nc.Call;
import nc.Callback;
import nc.Response;
import sb.PostResultHandler;

/**
 * Works like PostUploadCallback but logs nothing. On a non-success response or a transport failure
 * the listener is never called, so the caller only hears about success.
 */
public final class PostUploadSilentCallback implements Callback<UploadPostRoot> {
    public final PostResultHandler listener;

    public PostUploadSilentCallback(PostActivity.UploadPostListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<UploadPostRoot> call, Response<UploadPostRoot> response) {
        if (response.isSuccessful()) {
            UploadPostRoot uploadPostRoot = response.body;
            ((PostActivity.UploadPostListener) listener).onUploadSuccess(uploadPostRoot);

        } else {
            // the error message is read but not passed on
            String error = response.rawResponse.message;
            // only checks that the listener is not null
            listener.getClass();

        }
    }

    @Override
    public final void onFailure(Call<UploadPostRoot> call, Throwable t) {
        // The message is computed and thrown away, and getClass throws NullPointerException if the
        // listener is null.
        t.getLocalizedMessage();
        listener.getClass();
    }
}
