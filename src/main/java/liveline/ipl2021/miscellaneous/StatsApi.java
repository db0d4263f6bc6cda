/*
 * Fetches competition statistics and rankings from one JSON service through a single shared
 * Retrofit instance. Each load method builds a service proxy, makes a GET call and enqueues it, so
 * it returns at once and the listener hears back later. Stats loaders take a competition id cid
 * that fills the {cid} path segment; all of them decode into StatResponseModel and report through
 * StatsCallback.onFetch or onError. loadRankings alone uses RankingDataCallback. The named
 * *StatsCallback classes and the inline callbacks route results in the same way.
 */
package liveline.ipl2021.miscellaneous;

import liveline.ipl2021.bdcrictime.RankingResponseModel;
import liveline.ipl2021.bdcrictime.StatResponseModel;
import statlisteners.RankingDataCallback;
import statlisteners.StatsCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

public final class StatsApi {

    /**
     * Built once in the constructor and reused by every loader; each loader makes its own Call, so
     * several loads can be in flight at once.
     */
    public final Retrofit retrofit;

    public StatsApi() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The bdcrictime.url system property replaces the default base URL, which must end in '/'
        // or baseUrl throws IllegalArgumentException. Endpoint paths are relative, so cid 12 on
        // the fours loader requests competitions/12/stats/batting_most_run4 under that base.
        builder.baseUrl(System.getProperty("bdcrictime.url", "https://api.bdcrictime.com/score/"));
        // Gson maps each JSON body to the declared model; a body it cannot parse ends in onFailure
        // rather than onResponse.
        builder.addConverterFactory(GsonConverterFactory.create());
        this.retrofit = builder.build();
    }

    /**
     * Enqueues the best-figures request for competition cid and returns at once;
     * BowlingFiguresStatsCallback later calls onFetch or onError.
     */
    public final void loadBowlingFigures(StatsCallback listener, int cid) {
        BowlingFiguresService service = this.retrofit.create(BowlingFiguresService.class);
        Call<StatResponseModel> call = service.fetchBowlingFigures(cid);
        call.enqueue(new BowlingFiguresStatsCallback(listener));
    }

    /**
     * Same flow for best economy rates, reported through BowlingEconomyStatsCallback.
     */
    public final void loadBowlingEconomy(StatsCallback listener, int cid) {
        BowlingEconomyService service = this.retrofit.create(BowlingEconomyService.class);
        Call<StatResponseModel> call = service.fetchBowlingEconomy(cid);
        call.enqueue(new BowlingEconomyStatsCallback(listener));
    }

    /**
     * Same flow for highest batting averages, reported through BattingAverageStatsCallback.
     */
    public final void loadBattingAverage(StatsCallback listener, int cid) {
        BattingAverageService service = this.retrofit.create(BattingAverageService.class);
        Call<StatResponseModel> call = service.fetchBattingAverage(cid);
        call.enqueue(new BattingAverageStatsCallback(listener));
    }

    /**
     * Fours, most runs, sixes and top wickets use an inline callback. The other loaders use a named
     * callback class.
     */
    public final void loadBattingFours(StatsCallback listener, int cid) {
        // Each call to a loader creates a new service proxy from the shared Retrofit.
        BattingFoursService service = this.retrofit.create(BattingFoursService.class);
        Call<StatResponseModel> call = service.fetchBattingFours(cid);
        // The anonymous callback captures listener, which must be non-null when a result arrives.
        call.enqueue(new Callback<StatResponseModel>() {
            @Override
            public void onResponse(
                    Call<StatResponseModel> call,
                    Response<StatResponseModel> response
            ) {
                // Only a 2xx status reaches onFetch, and the body may be null for an empty
                // response.
                if (response.isSuccessful()) {
                    listener.onFetch(response.body());
                } else {
                    listener.onError();
                }

            }

            @Override
            public void onFailure(Call<StatResponseModel> call, Throwable t) {
                // Transport and parse failures drop the Throwable and call onError with no detail.
                listener.onError();

            }
        });
    }

    /**
     * Enqueues the most-runs request; a 2xx body goes to onFetch and anything else to onError.
     */
    public final void loadBattingMostRuns(StatsCallback listener, int cid) {
        BattingMostRunsService service = this.retrofit.create(BattingMostRunsService.class);
        Call<StatResponseModel> call = service.fetchBattingMostRuns(cid);
        call.enqueue(new Callback<StatResponseModel>() {
            @Override
            public void onResponse(
                    Call<StatResponseModel> call,
                    Response<StatResponseModel> response
            ) {
                if (response.isSuccessful()) {
                    listener.onFetch(response.body());
                } else {
                    listener.onError();
                }

            }

            @Override
            public void onFailure(Call<StatResponseModel> call, Throwable t) {
                listener.onError();

            }
        });
    }

    /**
     * Same flow for highest strike rates, reported through BattingStrikeRateStatsCallback.
     */
    public final void loadBattingStrikeRate(StatsCallback listener, int cid) {
        BattingStrikeRateService strikeRateService = this.retrofit.create(BattingStrikeRateService.class);
        Call<StatResponseModel> call = strikeRateService.fetchBattingStrikeRate(cid);
        call.enqueue(new BattingStrikeRateStatsCallback(listener));
    }

    /**
     * Enqueues the most-sixes request with the same 2xx-or-error routing as the fours loader.
     */
    public final void loadBattingSixes(StatsCallback listener, int cid) {
        BattingSixesService service = this.retrofit.create(BattingSixesService.class);
        Call<StatResponseModel> call = service.fetchBattingSixes(cid);
        call.enqueue(new Callback<StatResponseModel>() {
            @Override
            public void onResponse(
                    Call<StatResponseModel> call,
                    Response<StatResponseModel> response
            ) {
                if (response.isSuccessful()) {
                    listener.onFetch(response.body());
                } else {
                    listener.onError();
                }

            }

            @Override
            public void onFailure(Call<StatResponseModel> call, Throwable t) {
                listener.onError();

            }
        });
    }

    /**
     * Enqueues the top-wicket-takers request; its routing matches the other inline loaders.
     */
    public final void loadBowlingTopWickets(StatsCallback listener, int cid) {
        BowlingTopWicketsService service = this.retrofit.create(BowlingTopWicketsService.class);
        Call<StatResponseModel> call = service.fetchBowlingTopWickets(cid);
        call.enqueue(new Callback<StatResponseModel>() {
            @Override
            public void onResponse(
                    Call<StatResponseModel> call,
                    Response<StatResponseModel> response
            ) {
                if (response.isSuccessful()) {
                    listener.onFetch(response.body());
                } else {
                    listener.onError();

                }

            }

            @Override
            public void onFailure(Call<StatResponseModel> call, Throwable t) {
                listener.onError();
            }
        });

    }

    /**
     * Fetches the rankings list, which takes no cid. A 2xx body, possibly null, goes to onSuccess,
     * while a non-2xx status and a failed call both map to onEmpty, which carries no detail.
     */
    public final void loadRankings(RankingDataCallback listener) {
        RankingsService service = this.retrofit.create(RankingsService.class);
        Call<RankingResponseModel> call = service.fetchRankings();
        call.enqueue(new Callback<RankingResponseModel>() {
            @Override
            public void onResponse(
                    Call<RankingResponseModel> call,
                    Response<RankingResponseModel> response
            ) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                } else {
                    listener.onEmpty();
                }

            }

            @Override
            public void onFailure(Call<RankingResponseModel> call, Throwable t) {
                listener.onEmpty();

            }
        });

    }

    /**
     * Enqueues the team-total-runs request and reports through TeamRunsStatsCallback.
     */
    public final void loadTeamRuns(StatsCallback listener, int cid) {
        TeamRunsService service = this.retrofit.create(TeamRunsService.class);
        Call<StatResponseModel> call = service.fetchTeamRuns(cid);
        call.enqueue(new TeamRunsStatsCallback(listener));
    }

    /**
     * Enqueues the team-total-wickets request and reports through TeamWicketsStatsCallback.
     */
    public final void loadTeamWickets(StatsCallback listener, int cid) {
        TeamWicketsService service = this.retrofit.create(TeamWicketsService.class);
        Call<StatResponseModel> call = service.fetchTeamWickets(cid);
        call.enqueue(new TeamWicketsStatsCallback(listener));
    }

    /**
     * Enqueues the best-bowling-averages request and reports through BowlingAveragesStatsCallback.
     */
    public final void loadBowlingAverages(StatsCallback listener, int cid) {
        BowlingAveragesService averagesService = this.retrofit.create(BowlingAveragesService.class);
        Call<StatResponseModel> call = averagesService.fetchBowlingAverages(cid);
        call.enqueue(new BowlingAveragesStatsCallback(listener));

    }

    /**
     * Each service interface declares one GET endpoint. Retrofit converts the int cid to text and
     * URL-encodes it into the {cid} segment, so cid 7 yields
     * competitions/7/stats/batting_most_run4.
     */
    public interface BattingFoursService {

        @GET("competitions/{cid}/stats/batting_most_run4")
        Call<StatResponseModel> fetchBattingFours(@Path("cid") int cid);
    }

    public interface BattingSixesService {

        @GET("competitions/{cid}/stats/batting_most_run6")
        Call<StatResponseModel> fetchBattingSixes(@Path("cid") int cid);
    }

    public interface BattingMostRunsService {

        @GET("competitions/{cid}/stats/batting_most_runs")
        Call<StatResponseModel> fetchBattingMostRuns(@Path("cid") int cid);
    }

    public interface BattingAverageService {

        @GET("competitions/{cid}/stats/batting_highest_average")
        Call<StatResponseModel> fetchBattingAverage(@Path("cid") int cid);
    }

    public interface BattingStrikeRateService {

        @GET("competitions/{cid}/stats/batting_highest_strikerate")
        Call<StatResponseModel> fetchBattingStrikeRate(@Path("cid") int cid);
    }

    public interface BowlingTopWicketsService {

        @GET("competitions/{cid}/stats/bowling_top_wicket_takers")
        Call<StatResponseModel> fetchBowlingTopWickets(@Path("cid") int cid);
    }

    public interface BowlingFiguresService {

        @GET("competitions/{cid}/stats/bowling_best_bowling_figures")
        Call<StatResponseModel> fetchBowlingFigures(@Path("cid") int cid);
    }

    public interface BowlingAveragesService {

        @GET("competitions/{cid}/stats/bowling_best_averages")
        Call<StatResponseModel> fetchBowlingAverages(@Path("cid") int cid);
    }

    public interface BowlingEconomyService {

        @GET("competitions/{cid}/stats/bowling_best_economy_rates")
        Call<StatResponseModel> fetchBowlingEconomy(@Path("cid") int cid);
    }

    public interface RankingsService {

        /**
         * The path has no leading slash, so it resolves under the base URL's score/ segment rather
         * than replacing it.
         */
        @GET("iccranks")
        Call<RankingResponseModel> fetchRankings();
    }

    /**
     * Team endpoints share the {cid} pattern and the StatResponseModel type with the player stats,
     * so one StatsCallback can receive either.
     */
    public interface TeamRunsService {

        @GET("competitions/{cid}/stats/team_total_runs")
        Call<StatResponseModel> fetchTeamRuns(@Path("cid") int cid);
    }

    public interface TeamWicketsService {

        @GET("competitions/{cid}/stats/team_total_wickets")
        Call<StatResponseModel> fetchTeamWickets(@Path("cid") int cid);
    }
}
