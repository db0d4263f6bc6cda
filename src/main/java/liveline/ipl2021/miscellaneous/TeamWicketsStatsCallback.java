/*
 * Reports the outcome of StatsApi.loadTeamWickets to a StatsCallback. onFetch gets the body of any
 * 2xx response, and onError is called for every other status and for calls that fail outright.
 */
package liveline.ipl2021.miscellaneous;

import liveline.ipl2021.bdcrictime.StatResponseModel;
import statlisteners.StatsCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TeamWicketsStatsCallback implements Callback<StatResponseModel> {

    public final StatsCallback listener;

    public TeamWicketsStatsCallback(StatsCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<StatResponseModel> call, Response<StatResponseModel> response) {
        if (response.isSuccessful()) {
            // A 2xx response with no content gives onFetch a null body.
            this.listener.onFetch(response.body());
        } else {
            this.listener.onError();
        }
    }

    @Override
    public final void onFailure(Call<StatResponseModel> call, Throwable t) {
        this.listener.onError();
    }

}
