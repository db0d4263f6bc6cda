/*
 * Wraps one Retrofit instance with a Gson converter and turns each load method into an
 * asynchronous GET request. Each method builds a proxy for a single-endpoint interface, passes its
 * ids and flags as query parameters, and enqueues the call with a matching Callback class. That
 * callback hands either the parsed body or an error to the caller's listener. The Retrofit
 * instance is the only state and is fixed at construction, so load methods may be called in any
 * order and may overlap; each returns before its result arrives.
 */
package liveline.ipl2021.miscellaneous;

import listener.CurrentMatchesListener;
import listener.LiveScoreListener;
import listener.MatchesCallback;
import listener.PlayerDataCallback;
import listener.PlayingXiCallback;
import listener.ScorecardListener;
import listener.SeriesHomeListener;
import listener.StandingsListener;
import liveline.ipl2021.espnapi.CurrentMatchesContentModel;
import liveline.ipl2021.espnapi.EspnStandingResponseModel;
import liveline.ipl2021.espnapi.LiveScoreContentModel;
import liveline.ipl2021.espnapi.MatchesContentModel;
import liveline.ipl2021.espnapi.PlayerDataResponseModel;
import liveline.ipl2021.espnapi.PlayingXiContentModel;
import liveline.ipl2021.espnapi.ScorecardContentModel;
import liveline.ipl2021.espnapi.TopBBResponseModel;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class CricinfoClient {

    public interface ScheduleApi {

        /**
         * Retrofit appends each query parameter in its string form, so fetchSchedule("en", 100,
         * true) requests pages/series/schedule?lang=en&seriesId=100&fixtures=true relative to the
         * base URL.
         */
        @GET("pages/series/schedule")
        Call<MatchesContentModel> fetchSchedule(@Query("lang") String language, @Query("seriesId") int id, @Query("fixtures") boolean fixtures);
    }

    public interface PlayerApi {
        @GET("pages/player/home")
        Call<PlayerDataResponseModel> fetchPlayer(@Query("playerId") int id);
    }

    public interface StandingsApi {
        @GET("pages/series/standings")
        Call<EspnStandingResponseModel> fetchStandings(@Query("seriesId") int id);
    }

    public interface SeriesHomeApi {

        @GET("pages/series/home")
        Call<TopBBResponseModel> fetchSeriesHome(@Query("lang") String language, @Query("seriesId") int id);
    }

    public interface ScorecardApi {

        @GET("pages/match/scorecard")
        Call<ScorecardContentModel> fetchScorecard(@Query("lang") String language, @Query("seriesId") int id, @Query("matchId") int matchId);
    }

    public interface SquadPlayersApi {

        /**
         * Shares its response model with the team players endpoint; only the path differs.
         */
        @GET("pages/match/squad-players")
        Call<PlayingXiContentModel> fetchSquadPlayers(@Query("lang") String language, @Query("seriesId") int id, @Query("matchId") int matchId);
    }

    public interface TeamPlayersApi {

        @GET("pages/match/team-players")
        Call<PlayingXiContentModel> fetchTeamPlayers(@Query("lang") String language, @Query("seriesId") int id, @Query("matchId") int matchId);
    }

    public interface CurrentMatchesApi {

        @GET("pages/matches/current")
        Call<CurrentMatchesContentModel> fetchCurrentMatches(@Query("lang") String language);
    }

    public interface LiveScoreApi {

        @GET("pages/match/home")
        Call<LiveScoreContentModel> fetchLiveScore(@Query("lang") String language, @Query("seriesId") int id, @Query("matchId") int matchId);
    }

    /**
     * Built once in the constructor and reused by every load method; each call to create returns a
     * new proxy over this same instance.
     */
    public final Retrofit retrofit;

    public CricinfoClient() {
        // The base URL is read from the cricinfo.url system property when the client is
        // constructed, with a built-in default otherwise. Retrofit rejects a base URL whose path
        // does not end in a slash, and setting the property later does not affect a client that
        // already exists.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("cricinfo.url", "https://hs-consumer-api.espncricinfo.com/v1/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }


    /**
     * Returns at once; on Android, Retrofit delivers the callback on the main thread by default,
     * and this builder sets no other callback executor.
     */
    public final void loadCurrentMatches(CurrentMatchesListener listener) {
        retrofit.create(CurrentMatchesApi.class)
                .fetchCurrentMatches("en")
                .enqueue(new CurrentMatchesCallback(listener));
    }

    public final void loadStandings(StandingsListener listener, int seriesId) {
        retrofit.create(StandingsApi.class)
                .fetchStandings(seriesId)
                .enqueue(new StandingsCallback(listener));
    }

    public final void loadLiveScore(LiveScoreListener listener, int seriesId, int matchId) {
        retrofit.create(LiveScoreApi.class)
                .fetchLiveScore("en", seriesId, matchId)
                .enqueue(new LiveScoreCallback(listener));
    }

    /**
     * Unlike most requests here, the player and standings endpoints take only an id and send no
     * language parameter.
     */
    public final void loadPlayer(PlayerDataCallback listener, int playerId) {
        retrofit.create(PlayerApi.class)
                .fetchPlayer(playerId)
                .enqueue(new PlayerCallback(listener));
    }

    /**
     * Team and squad requests both report to a PlayingXiCallback through onPlayingXiLoaded, so a
     * listener shared by both cannot tell which request a result came from.
     */
    public final void loadTeamPlayers(PlayingXiCallback listener, int seriesId, int matchId) {
        retrofit.create(TeamPlayersApi.class)
                .fetchTeamPlayers("en", seriesId, matchId)
                .enqueue(new TeamPlayersCallback(listener));
    }

    public final void loadSeriesHome(SeriesHomeListener listener, int seriesId) {
        retrofit.create(SeriesHomeApi.class)
                .fetchSeriesHome("en", seriesId)
                .enqueue(new SeriesHomeCallback(listener));
    }

    public final void loadScorecard(ScorecardListener listener, int seriesId, int matchId) {
        retrofit.create(ScorecardApi.class)
                .fetchScorecard("en", seriesId, matchId)
                .enqueue(new ScorecardCallback(listener));
    }

    public final void loadSchedule(MatchesCallback listener, int seriesId, boolean fixtures) {
        retrofit.create(ScheduleApi.class)
                .fetchSchedule("en", seriesId, fixtures)
                .enqueue(new ScheduleCallback(listener));
    }

    public final void loadSquadPlayers(PlayingXiCallback listener, int seriesId, int matchId) {
        retrofit.create(SquadPlayersApi.class)
                .fetchSquadPlayers("en", seriesId, matchId)
                .enqueue(new SquadPlayersCallback(listener));
    }
}
