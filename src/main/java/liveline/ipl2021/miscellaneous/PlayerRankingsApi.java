/*
 * Fetches pages of player rankings with Retrofit and reports them to a PlayerRankingsListener. The
 * constructor builds one Retrofit with a Gson converter. loadPlayerRankings creates the service
 * proxy, fills the two path segments from its arguments and enqueues the call, so it returns
 * before any result arrives. A 2xx body goes to onRankingsLoaded; other statuses and failures go
 * to onRankingsFailed.
 */
package liveline.ipl2021.miscellaneous;

import liveline.ipl2021.cricketausapi.Root;
import statlisteners.PlayerRankingsListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public final class PlayerRankingsApi {

    public final Retrofit retrofit;

    public PlayerRankingsApi() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The icc.url system property overrides the default base URL, which must end in '/' or
        // baseUrl throws IllegalArgumentException.
        retrofitBuilder.baseUrl(System.getProperty("icc.url", "https://cricketapi-icc.pulselive.com/icc-ratings/ranked/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        this.retrofit = retrofitBuilder.build();
    }

    public final void loadPlayerRankings(PlayerRankingsListener listener, String format, String type) {
        PlayerRankingsService rankingsService = this.retrofit.create(PlayerRankingsService.class);
        // format and type fill the {odi} and {bat} path segments and are URL-encoded there; the
        // page size is fixed at 100.
        Call<Root> call = rankingsService.fetchPlayerRankings(format, type, 100);
        call.enqueue(new Callback<Root>() {
            @Override
            public void onResponse(Call<Root> call, Response<Root> response) {
                if (response.isSuccessful()) {
                    listener.onRankingsLoaded(response.body());
                } else {
                    listener.onRankingsFailed();
                }
            }

            @Override
            public void onFailure(Call<Root> call, Throwable t) {
                // Network failures and HTTP errors reach the same no-argument onRankingsFailed, with no
                // detail passed on.
                listener.onRankingsFailed();
            }
        });
    }


    public interface PlayerRankingsService {

        @GET("players/{odi}/{bat}?pageSize=100")
        Call<Root> fetchPlayerRankings(
                @Path("odi") String format,
                @Path("bat") String rankingType,
                @Query("pageSize") int pageSize
        );
    }
}
