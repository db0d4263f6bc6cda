/*
 * Wraps one Retrofit client for the fantasy-prediction service. Each public method builds a
 * GenzaiService proxy from the shared Retrofit instance, enqueues one GET, and returns through the
 * listener given for that call. The two fantasy endpoints share FantasyCallback, the match list
 * goes through FantasyListCallback, and series results use an inline callback. No result or call
 * is kept between calls, so the methods can be called in any order and any number of times.
 */
package liveline.ipl2021.miscellaneous;

import liveline.ipl2021.GenzaiApiListeners.FantasyListListener;
import liveline.ipl2021.GenzaiApiListeners.FantasyListener;
import liveline.ipl2021.GenzaiApiListeners.SeriesListener;
import liveline.ipl2021.GenzaiApiModel.FantasyListRoot;
import liveline.ipl2021.GenzaiApiModel.FantasyRoot;
import liveline.ipl2021.GenzaiApiModel.SeriesRoot;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Client of the fantasy-prediction API: the list of matches with a prediction, the prediction of
 * one match (pitch, XIs, player analysis), its fantasy team images, and the trending series lists.
 * Each load enqueues one call and the result reaches the listener later.
 */
public final class GenzaiApiClient {

    /**
     * Built once in the constructor. Its base URL comes from the genzai.url system property, with
     * a built-in default when the property is unset. Retrofit rejects a base URL that does not end
     * in a slash, so an override must keep the trailing slash.
     */
    public final Retrofit retrofit;

    public GenzaiApiClient() {
        this.retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("genzai.url", "https://api.genzai.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public final void fetchMatchList(FantasyListListener listener) {
        this.retrofit.create(GenzaiService.class).fetchMatchList().enqueue(new FantasyListCallback(listener));
    }

    /** matchId is the list's Match.matchId. */
    public final void fetchFantasy(FantasyListener listener, String matchId) {
        // Retrofit URL-encodes the id into the {matchId} path segment, so the caller passes the
        // raw id.
        this.retrofit.create(GenzaiService.class).fetchFantasy(matchId).enqueue(new FantasyCallback(listener));
    }

    /** The fantasy team images (fantasyTeam1, fantasyTeam2) of one match. */
    public final void fetchFantasyDetail(FantasyListener listener, String matchId) {
        // Uses the same path segment as fetchFantasy but the /detail endpoint. Both decode into
        // FantasyRoot and both report through the same onSuccess/onError pair. A listener shared
        // by both calls cannot tell the two results apart by which method fired.
        this.retrofit.create(GenzaiService.class).fetchFantasyDetail(matchId).enqueue(new FantasyCallback(listener));
    }

    /** key is "indianSeries" or "intlSeries". */
    public final void loadSeries(final SeriesListener listener, String key) {
        this.retrofit.create(GenzaiService.class).fetchSeries(key).enqueue(new Callback<SeriesRoot>() {
            @Override
            public void onResponse(Call<SeriesRoot> call, Response<SeriesRoot> response) {
                // Any non-2xx status lands in this branch, not in onFailure. In that case the
                // listener gets the HTTP reason phrase instead of a body, and that phrase can be
                // empty.
                if (response.isSuccessful()) {
                    listener.onFetch(response.body());
                } else {
                    listener.onError(response.raw().message());
                }
            }

            @Override
            public void onFailure(Call<SeriesRoot> call, Throwable t) {
                // Reached on network errors and when Gson cannot convert the body. getMessage()
                // can be null, so onError must accept a null text.
                listener.onError(t.getMessage());
            }
        });
    }

    /**
     * One instance is made per enqueued fantasy call and holds only the listener. It maps a 2xx to
     * onSuccess and everything else to onError.
     */
    private static final class FantasyCallback implements Callback<FantasyRoot> {
        private final FantasyListener listener;

        FantasyCallback(FantasyListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<FantasyRoot> call, Response<FantasyRoot> response) {
            if (response.isSuccessful()) {
                listener.onSuccess(response.body());
            } else {
                listener.onError(response.raw().message());
            }
        }

        @Override
        public void onFailure(Call<FantasyRoot> call, Throwable t) {
            listener.onError(t.getMessage());
        }
    }

    /**
     * The paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * resolving them from the host root.
     */
    public interface GenzaiService {

        @GET("matches")
        Call<FantasyListRoot> fetchMatchList();

        @GET("fantasy/{matchId}")
        Call<FantasyRoot> fetchFantasy(@Path("matchId") String matchId);

        @GET("fantasy/{matchId}/detail")
        Call<FantasyRoot> fetchFantasyDetail(@Path("matchId") String matchId);

        @GET("series/{key}")
        Call<SeriesRoot> fetchSeries(@Path("key") String key);
    }
}
