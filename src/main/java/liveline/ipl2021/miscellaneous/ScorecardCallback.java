/*
 * Sends the scorecard response to a ScorecardListener: onScorecardLoaded gets the parsed body on a
 * 2xx reply, and onError gets the reason phrase or the failure message otherwise.
 */
package liveline.ipl2021.miscellaneous;

import listener.ScorecardListener;
import liveline.ipl2021.espnapi.ScorecardContentModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScorecardCallback implements Callback<ScorecardContentModel> {

    private final ScorecardListener mListener;

    public ScorecardCallback(ScorecardListener listener) {
        mListener = listener;
    }

    @Override
    public void onResponse(final Call<ScorecardContentModel> call, Response<ScorecardContentModel> response) {
        if (!response.isSuccessful()) {
            String errorMessage = response.message();
            mListener.onError(errorMessage);
        } else {
            // The body is not checked, so a successful reply without content reaches the listener
            // as null.
            mListener.onScorecardLoaded(response.body());
        }
    }

    @Override
    public void onFailure(final Call<ScorecardContentModel> call, final Throwable throwable) {
        String error = throwable.getMessage();
        mListener.onError(error);
    }

}
