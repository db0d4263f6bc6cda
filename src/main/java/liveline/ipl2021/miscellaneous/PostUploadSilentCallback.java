package liveline.ipl2021.miscellaneous;

import liveline.ipl2021.HncApi.UploadPostRoot;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uploads.PostResultHandler;

/**
 * Works like PostUploadCallback but logs nothing. On a non-success response or a transport failure
 * the listener gets a reply whose flags are all false.
 */
public final class PostUploadSilentCallback implements Callback<UploadPostRoot> {
    public final PostResultHandler listener;

    public PostUploadSilentCallback(PostResultHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<UploadPostRoot> call, Response<UploadPostRoot> response) {
        if (response.isSuccessful()) {
            UploadPostRoot uploadPostRoot = response.body();
            listener.onResult(uploadPostRoot);

        } else {
            // a reply with every flag false tells the listener of the failure
            listener.onResult(new UploadPostRoot());

        }
    }

    @Override
    public final void onFailure(Call<UploadPostRoot> call, Throwable t) {
        // A reply with every flag false tells the listener.
        listener.onResult(new UploadPostRoot());
    }
}
