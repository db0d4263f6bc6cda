/*
 * Forwards the series home response, parsed as a TopBBResponseModel, to a SeriesHomeListener
 * through onSuccess on a 2xx reply.
 */
package liveline.ipl2021.miscellaneous;

import listener.SeriesHomeListener;
import liveline.ipl2021.espnapi.TopBBResponseModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SeriesHomeCallback implements Callback<TopBBResponseModel> {

    private final SeriesHomeListener mListener;

    public SeriesHomeCallback(SeriesHomeListener listener) {
        mListener = listener;
    }

    @Override
    public void onResponse(final Call<TopBBResponseModel> call, Response<TopBBResponseModel> response) {
        // Status errors and failed calls both map to onFailure with no argument, so their cause is
        // not passed on.
        if (!response.isSuccessful()) {
            mListener.onFailure();
        } else {
            mListener.onSuccess(response.body());
        }
    }

    @Override
    public void onFailure(final Call<TopBBResponseModel> call, final Throwable throwable) {
        mListener.onFailure();
    }

}
