/*
 * Routes a PostRoot response to a PostCallback. onPostLoaded receives the body of a 2xx reply, a
 * non-2xx status reports its HTTP reason phrase through onError, and a failed call reports the
 * Throwable's localized message.
 */
package liveline.ipl2021.miscellaneous;

import liveline.ipl2021.HncApi.PostRoot;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import callbacks.PostCallback;

public final class PostRootCallback implements Callback<PostRoot> {

    public final PostCallback listener;

    public PostRootCallback(PostCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<PostRoot> call, Response<PostRoot> response) {
        if (response.isSuccessful()) {
            this.listener.onPostLoaded(response.body());
        } else {
            this.listener.onError(response.raw().message());
        }
    }

    @Override
    public final void onFailure(Call<PostRoot> call, Throwable t) {
        this.listener.onError(t.getLocalizedMessage());
    }
}
