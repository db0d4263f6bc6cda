/*
 * Delivers the standings response to a StandingsListener, passing the parsed body to its
 * onResponse on a 2xx reply, and logs a debug line after each outcome.
 */
package liveline.ipl2021.miscellaneous;

import android.util.Log;

import listener.StandingsListener;
import liveline.ipl2021.espnapi.EspnStandingResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StandingsCallback implements Callback<EspnStandingResponseModel> {

    private final StandingsListener mListener;

    public StandingsCallback(StandingsListener listener) {
        mListener = listener;
    }

    @Override
    public void onResponse(final Call<EspnStandingResponseModel> call, Response<EspnStandingResponseModel> response) {
        if (response.isSuccessful()) {
            mListener.onResponse(response.body());
            Log.d("errorr", "successful");
        } else {
            // Neither the status code nor the reason phrase reaches the listener; only the log
            // line tells a status error apart from a failed call.
            mListener.onFailure();
            Log.d("errorr", "unot");
        }
    }

    @Override
    public void onFailure(final Call<EspnStandingResponseModel> call, final Throwable throwable) {
        mListener.onFailure();
        Log.d("errorr", "not successful");
    }

}
