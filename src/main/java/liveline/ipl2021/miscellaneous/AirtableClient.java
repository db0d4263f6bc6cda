/*
 * Builds one Retrofit instance with a Gson converter and sends both table reads through load,
 * which creates the service proxy and enqueues a GET of base/table. The outcome is reduced to two
 * calls on RecordsListener: the parsed Root on success, or onFailure with no reason for an HTTP
 * error, an empty body or a transport failure. On Android, Retrofit delivers these callbacks on
 * the main thread.
 */
package liveline.ipl2021.miscellaneous;

import app.listener.RecordsListener;
import liveline.ipl2021.airtable.Root;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Reads the app's two Airtable tables: the ad configuration (IndianAds) and the live-stream links
 * (LiveLinks). Each load enqueues one call and the result reaches the listener later.
 */
public final class AirtableClient {

    /** Airtable base that holds both tables. */
    public static final String BASE_ID = "appLiveLineConfig";

    public final Retrofit retrofit;

    public AirtableClient() {
        // The host can be overridden through the "airtable.url" system property; Retrofit requires
        // a base URL that ends in "/" for the relative paths to resolve.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("airtable.url", "https://api.airtable.com/v0/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** Ad configuration: records named appId, bannerAd, interstitialAd, nativeAd, loadAds. */
    public final void fetchIndianAds(RecordsListener listener) {
        load(listener, "IndianAds");
    }

    /** Live-stream links: records named by match or series id, with url and visibility. */
    public final void fetchRecords(RecordsListener listener) {
        load(listener, "LiveLinks");
    }

    private void load(final RecordsListener listener, String table) {
        // A fresh service proxy is created for every load; the Retrofit instance is shared between
        // all loads.
        Call<Root> call = this.retrofit.create(AirtableService.class).fetchTable(BASE_ID, table);
        call.enqueue(new Callback<Root>() {
            @Override
            public void onResponse(Call<Root> call, Response<Root> response) {
                // A 2xx reply with a null body is treated as a failure, the same as a non-2xx
                // status.
                if (response.isSuccessful() && response.body() != null) {
                    listener.onSuccess(response.body());
                } else {
                    listener.onFailure();
                }
            }

            @Override
            public void onFailure(Call<Root> call, Throwable t) {
                // Network and conversion errors end here, and the Throwable is dropped.
                listener.onFailure();
            }
        });
    }

    public interface AirtableService {

        /**
         * Both segments are filled from the arguments, so the request goes to baseUrl + base id +
         * "/" + table name.
         */
        @GET("{base}/{table}")
        Call<Root> fetchTable(@Path("base") String baseId, @Path("table") String table);
    }
}
