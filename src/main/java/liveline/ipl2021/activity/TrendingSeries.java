/*
 * Lists cricket series fetched through GenzaiApiClient, with an optional banner ad and two tab
 * buttons. onCreate binds the views, requests the "indianSeries" set with seriesListener as its
 * callback, schedules a banner when the ADS preferences allow it, then wires the back and tab
 * click listeners. seriesListener keeps only visible entries, sorts them by ascending id, shows
 * them through a new TrendingSeriesAdapter and hides the progress animation.
 */
package liveline.ipl2021.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TrendingSeriesAdapter;
import app.screens.IndianSeriesTabClickListener;
import app.screens.IntlSeriesTabClickListener;
import app.screens.TrendingSeriesBackListener;
import app.screens.TrendingSeriesBannerLoader;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import liveline.ipl2021.GenzaiApiListeners.SeriesListener;
import liveline.ipl2021.GenzaiApiModel.Data;
import liveline.ipl2021.GenzaiApiModel.SeriesRoot;
import liveline.ipl2021.R;
import liveline.ipl2021.miscellaneous.GenzaiApiClient;

public class TrendingSeries extends AppCompatActivity
{
    public ImageView backButton;
    public RecyclerView recyclerView;
    public GenzaiApiClient seriesApi;
    public LottieAnimationView progressView;
    public LinearLayout adContainer;
    public TextView indianSeriesButton;
    public TextView intlSeriesButton;


    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_trending_series);
        recyclerView = findViewById(R.id.recyclerView);
        seriesApi = new GenzaiApiClient();
        backButton = findViewById(R.id.backBtn);
        progressView = findViewById(R.id.progress);
        adContainer = findViewById(R.id.adView);
        indianSeriesButton = findViewById(R.id.nepalSeries);
        intlSeriesButton = findViewById(R.id.intlSeries);
        // Results for this request arrive in seriesListener; the click listeners are attached
        // after the load has started.
        seriesApi.loadSeries(seriesListener, "indianSeries");
        try{
            SharedPreferences preferences = getSharedPreferences("ADS", MODE_PRIVATE);
            // A missing flag reads as false, so no banner is scheduled.
            boolean ad = preferences.getBoolean("adBool", false);
            if (ad){
                // The banner loader runs on this thread's Looper about 3000 ms later, and is given
                // this activity.
                new Handler().postDelayed(new TrendingSeriesBannerLoader(this), 3000);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        backButton.setOnClickListener(new TrendingSeriesBackListener(this));
        intlSeriesButton.setOnClickListener(new IntlSeriesTabClickListener(this));
        indianSeriesButton.setOnClickListener(new IndianSeriesTabClickListener(this));
    }


    public final SeriesListener seriesListener = new SeriesListener() {
        // Errors are ignored, so the progress animation stays on screen and no list appears.
        public final void onError(String error) {
        }

        public final void onFetch(SeriesRoot seriesResponse) {
            // A fresh list is built on each fetch, so earlier results are not merged in.
            ArrayList<Data> seriesList = new ArrayList<>();
            for (Data data : seriesResponse.data) {
                // Entries with visibility false are dropped before sorting.
                if (data.visibility)
                    seriesList.add(data);
            }

            // Ascending by id: entries with ids 7, 3 and 12 end up in the order 3, 7, 12.
            Collections.sort(seriesList, new SeriesIdComparator());
            TrendingSeriesAdapter adapter = new TrendingSeriesAdapter(TrendingSeries.this, seriesList);
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(TrendingSeries.this));
            // Progress is hidden only here, on a successful fetch, even when no entry is visible.
            progressView.setVisibility(View.GONE);
        }
    };


}
