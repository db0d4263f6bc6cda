/*
 * Delivers the series schedule response to a MatchesCallback and writes a debug log line for each
 * outcome.
 */
package liveline.ipl2021.miscellaneous;

import android.util.Log;

import listener.MatchesCallback;
import liveline.ipl2021.espnapi.MatchesContentModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScheduleCallback implements Callback<MatchesContentModel> {

    private final MatchesCallback mListener;

    public ScheduleCallback(MatchesCallback listener) {
        mListener = listener;
    }

    @Override
    public void onResponse(final Call<MatchesContentModel> call, Response<MatchesContentModel> response) {
        if (response.isSuccessful()) {
            // The listener is called before the log line, so an exception thrown by
            // onMatchesLoaded skips the log.
            mListener.onMatchesLoaded(response.body());
            Log.d("jdoe","succesful");
        } else {
            mListener.onError(response.message());
            Log.d("jdoe","nepal matches");
        }
    }

    @Override
    public void onFailure(final Call<MatchesContentModel> call, final Throwable throwable) {
        // getLocalizedMessage returns the same text as getMessage unless the throwable overrides
        // it, and either can be null.
        String error = throwable.getLocalizedMessage();
        mListener.onError(error);
        Log.d("jdoe","nepal matches"+throwable.getLocalizedMessage());
    }

}
