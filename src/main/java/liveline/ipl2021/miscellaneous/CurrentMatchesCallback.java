/*
 * Adapts a Retrofit callback for the current matches request to a CurrentMatchesListener, sending
 * the parsed body to onSuccess and any HTTP or transport error to onError as a string.
 */
package liveline.ipl2021.miscellaneous;

import listener.CurrentMatchesListener;
import liveline.ipl2021.espnapi.CurrentMatchesContentModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CurrentMatchesCallback implements Callback<CurrentMatchesContentModel> {

    private final CurrentMatchesListener mListener;

    public CurrentMatchesCallback(CurrentMatchesListener listener) {
        mListener = listener;
    }

    @Override
    public void onResponse(final Call<CurrentMatchesContentModel> call, Response<CurrentMatchesContentModel> response) {
        // isSuccessful covers status codes 200 to 299; the body is forwarded as is and can be
        // null, for example on a 204 reply.
        if (response.isSuccessful()) {
            final CurrentMatchesContentModel content = response.body();
            mListener.onSuccess(content);
        } else {
            mListener.onError(response.message());
        }
    }

    @Override
    public void onFailure(final Call<CurrentMatchesContentModel> call, final Throwable throwable) {
        String error = throwable.getMessage();
        mListener.onError(error);
    }

}
