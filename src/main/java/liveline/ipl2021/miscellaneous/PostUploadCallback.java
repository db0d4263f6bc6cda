package liveline.ipl2021.miscellaneous;

import android.util.Log;

import liveline.ipl2021.HncApi.UploadPostRoot;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uploads.PostResultHandler;

/**
 * Upload callback that passes a successful body to the listener; on non-success responses and
 * transport failures it logs and passes a reply whose flags are all false.
 */
public final class PostUploadCallback implements Callback<UploadPostRoot> {

    public final PostResultHandler listener;

    public PostUploadCallback(PostResultHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<UploadPostRoot> call, Response<UploadPostRoot> response) {
        // A success with no body (such as 204) takes the failure path, as the listener reads the reply's flags.
        if (response.isSuccessful() && response.body() != null) {
            UploadPostRoot uploadPostRoot = response.body();
            listener.onResult(uploadPostRoot);
            Log.d("devtag","succeed"+uploadPostRoot.toString());
        } else {
            Log.d("devtag","failed");
            // A reply with every flag false tells the listener, so its dialog is dismissed.
            listener.onResult(new UploadPostRoot());
        }
    }

    @Override
    public final void onFailure(Call<UploadPostRoot> call, Throwable t) {
        // A null message is printed as "null" by string concatenation.
        Log.d("devtag",t.getLocalizedMessage()+"hohohoho");
        listener.onResult(new UploadPostRoot());
    }
}
