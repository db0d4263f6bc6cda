/*
 * Passes the player data response to a PlayerDataCallback, calling onSuccess with the parsed body
 * on a 2xx reply.
 */
package liveline.ipl2021.miscellaneous;

import listener.PlayerDataCallback;
import liveline.ipl2021.espnapi.PlayerDataResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlayerCallback implements Callback<PlayerDataResponseModel> {

    private final PlayerDataCallback mListener;

    public PlayerCallback(PlayerDataCallback listener) {
        mListener = listener;
    }

    @Override
    public void onResponse(final Call<PlayerDataResponseModel> call, Response<PlayerDataResponseModel> response) {
        // Both a non-2xx reply and a failed call end in the same argument-free onFailure, so the
        // listener gets no status code or message.
        if (!response.isSuccessful()) {
            mListener.onFailure();
        } else {
            mListener.onSuccess(response.body());
        }
    }

    @Override
    public void onFailure(final Call<PlayerDataResponseModel> call, final Throwable throwable) {
        mListener.onFailure();
    }

}
