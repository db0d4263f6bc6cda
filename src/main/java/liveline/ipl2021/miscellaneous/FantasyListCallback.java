/*
 * Passes a FantasyListRoot response to a FantasyListListener. onSuccess gets the body of a 2xx
 * reply, and onError gets either the HTTP reason phrase for other statuses or the exception
 * message when the call fails.
 */
package liveline.ipl2021.miscellaneous;

import liveline.ipl2021.GenzaiApiListeners.FantasyListListener;
import liveline.ipl2021.GenzaiApiModel.FantasyListRoot;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FantasyListCallback implements Callback<FantasyListRoot> {

    public final FantasyListListener listener;

    public FantasyListCallback(FantasyListListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<FantasyListRoot> call, Response<FantasyListRoot> response) {
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body());
        } else {
            // raw() is the underlying OkHttp response, and its message is the status line's reason
            // phrase, which can be empty on HTTP/2.
            this.listener.onError(response.raw().message());
        }
    }

    @Override
    public final void onFailure(Call<FantasyListRoot> call, Throwable t) {
        this.listener.onError(t.getMessage());
    }
}
