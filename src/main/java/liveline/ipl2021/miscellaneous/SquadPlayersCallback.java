/*
 * Hands the squad players response to a PlayingXiCallback, calling onPlayingXiLoaded with the
 * parsed body on a 2xx reply and onError with a text message on a non-2xx reply or a failed call.
 */
package liveline.ipl2021.miscellaneous;

import listener.PlayingXiCallback;
import liveline.ipl2021.espnapi.PlayingXiContentModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SquadPlayersCallback implements Callback<PlayingXiContentModel> {

    private final PlayingXiCallback mListener;

    public SquadPlayersCallback(PlayingXiCallback listener) {
        mListener = listener;
    }

    @Override
    public void onResponse(final Call<PlayingXiContentModel> call, Response<PlayingXiContentModel> response) {
        if (!response.isSuccessful()) {
            String errorMessage = response.message();
            mListener.onError(errorMessage);
        } else {
            // Uses the same listener method as the team players request, so the listener receives
            // squad data with no marker of its source.
            final PlayingXiContentModel content = response.body();
            mListener.onPlayingXiLoaded(content);
        }
    }

    @Override
    public void onFailure(final Call<PlayingXiContentModel> call, final Throwable throwable) {
        String error = throwable.getMessage();
        mListener.onError(error);
    }

}
