package liveline.ipl2021.miscellaneous;

import android.util.Log;

import liveline.ipl2021.HncApi.UploadPostRoot;
import liveline.ipl2021.activity.PostActivity;
import nc.Call;
import nc.Callback;
import nc.Response;
import sb.PostResultHandler;

/**
 * Upload callback that passes a successful body to the listener; non-success responses and
 * transport failures are only logged, and the listener is never told.
 */
public final class PostUploadCallback implements Callback<UploadPostRoot> {

    public final PostResultHandler listener;

    public PostUploadCallback(PostActivity.UploadPostListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<UploadPostRoot> call, Response<UploadPostRoot> response) {
        // The cast below always holds because the constructor only accepts an UploadPostListener.
        if (response.isSuccessful()) {
            UploadPostRoot uploadPostRoot = response.body;
            ((PostActivity.UploadPostListener) listener).onUploadSuccess(uploadPostRoot);
            Log.d("devtag","succeed"+uploadPostRoot.toString());
        } else {
            Log.d("devtag","failed");
        }
    }

    @Override
    public final void onFailure(Call<UploadPostRoot> call, Throwable t) {
        // A null message is printed as "null" by string concatenation.
        Log.d("devtag",t.getLocalizedMessage()+"hohohoho");
    }
}
