/*
 * Routes the live score response to a LiveScoreListener: a 2xx reply goes to onLiveScoreLoaded,
 * while a non-2xx reply or a failed call goes to onError with a message.
 */
package liveline.ipl2021.miscellaneous;

import listener.LiveScoreListener;
import liveline.ipl2021.espnapi.LiveScoreContentModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveScoreCallback implements Callback<LiveScoreContentModel> {

    private final LiveScoreListener mListener;

    public LiveScoreCallback(LiveScoreListener listener) {
        mListener = listener;
    }

    @Override
    public void onResponse(final Call<LiveScoreContentModel> call, Response<LiveScoreContentModel> response) {
        if (!response.isSuccessful()) {
            // message() is the HTTP reason phrase, which can be empty, for instance on HTTP/2
            // replies.
            String errorMessage = response.message();
            mListener.onError(errorMessage);
        } else {
            mListener.onLiveScoreLoaded(response.body());
        }
    }

    @Override
    public void onFailure(final Call<LiveScoreContentModel> call, final Throwable throwable) {
        // Covers network errors and body conversion failures; getMessage may return null.
        String error = throwable.getMessage();
        mListener.onError(error);
    }

}
