/*
 * Fetches a series points table through a client and lists it in a scrolling recycler, one row per
 * team, while also wiring optional banner and interstitial ads. onCreate binds the views and
 * starts the standings request using the seriesId extra. The nested listener receives the result,
 * flattens every group's team stats into pointsTableUpdates, and replaces the progress animation
 * with either the table or the not-available layout. A back press shows the held interstitial, if
 * there is one, and its callbacks re-enter back handling.
 */
package liveline.ipl2021.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import listener.StandingsListener;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.EspnStandingResponseModel;
import liveline.ipl2021.espnapi.PointsTableUpdate;
import liveline.ipl2021.miscellaneous.CricinfoClient;

import com.google.android.gms.ads.AdRequest;

import app.screens.PointsAdLoadCallback;
import app.screens.PointsBackClickListener;
import app.screens.PointsBannerAdLoader;

import app.adapter.PointsTableAdapter;

import androidx.appcompat.app.AppCompatActivity;


import java.util.ArrayList;

public class PointsActivity extends AppCompatActivity {
    public RecyclerView pointsRecycler;
    public CricinfoClient cricinfoClient;
    public ImageView backButton;
    public NestedScrollView mainLayout;
    public LottieAnimationView progressAnimation;
    public LinearLayout adContainer;
    /**
     * This class only ever sets this field to null. While it is null, a back press goes straight
     * to the default handling.
     */
    public InterstitialAd interstitialAd;
    public LinearLayout notAvailableLayout;

    @Override
    public final void onBackPressed() {
        // Shows the held ad instead of leaving. The callbacks below call this method again, and
        // once the field is null that second call closes the screen.
        if (interstitialAd != null) {
            interstitialAd.show(PointsActivity.this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                            @Override
                                                            public void onAdDismissedFullScreenContent() {
                                                                Log.d("TAG", "The ad was dismissed.");
                                                                onBackPressed();
                                                            }

                                                            @Override
                                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                                Log.d("TAG", "The ad failed to show.");
                                                                // Clearing the field first makes the call below fall
                                                                // through to super.onBackPressed instead of showing
                                                                // the same ad again.
                                                                interstitialAd = null;
                                                                onBackPressed();
                                                            }

                                                            @Override
                                                            public void onAdShowedFullScreenContent() {
                                                                // The field is cleared as soon as the ad appears, so
                                                                // the following call closes the activity behind the
                                                                // ad rather than showing it again.
                                                                interstitialAd=null;
                                                                onBackPressed();
                                                                Log.d("TAG", "The ad was shown.");

                                                            }
                                                        }
            );
        } else super.onBackPressed();
    }

    /**
     * This list is shared across responses and never cleared in this class. Rows from every
     * response the listener receives are appended to the same list the adapter is built from.
     */
    public final ArrayList<PointsTableUpdate> pointsTableUpdates = new ArrayList<>();
    /**
     * Created together with the activity, so it already exists when onCreate passes it to the
     * client.
     */
    public final PointsTableListener pointsTableListener = new PointsTableListener();

    /**
     * Every path ends with the progress animation hidden and either the table or the not-available
     * layout shown.
     */
    class PointsTableListener implements StandingsListener {

        @Override
        public void onResponse(EspnStandingResponseModel pointsTable) {
            try {
                // A null content goes straight to the not-available layout. The empty-list check
                // that follows then sets the same views again, unless earlier rows exist.
                if (pointsTable.content != null) {
                    // Null or empty groups skip row building. The empty-list check below then
                    // shows the not-available layout.
                    if (!(pointsTable.content.standings.groups == null || pointsTable.content.standings.groups.size() == 0)) {
                        pointsRecycler.setHasFixedSize(true);
                        pointsRecycler.setLayoutManager(new LinearLayoutManager(PointsActivity.this));
                        // Groups are flattened in order. For example, with two groups of 4 and 5
                        // teams the list gets 9 rows: the first 4 are tagged with group 0's name
                        // and index 0, and the other 5 with group 1's.
                        for (int i = 0; i < pointsTable.content.standings.groups.size(); i++) {
                            for (int j = 0; j < pointsTable.content.standings.groups.get(i).teamStats.size(); j++) {
                                PointsTableUpdate pointsTableUpdate = new PointsTableUpdate(pointsTable.content.standings.groups.get(i).name, i, pointsTable.content.standings.groups.get(i).teamStats.get(j));
                                pointsTableUpdates.add(pointsTableUpdate);
                            }
                        }
                    }
                } else {
                    progressAnimation.setVisibility(View.GONE);
                    notAvailableLayout.setVisibility(View.VISIBLE);
                }
                // Only a non-empty list builds the adapter and reveals mainLayout. Zero rows means
                // the not-available layout is shown.
                if (pointsTableUpdates.size() > 0) {
                    pointsRecycler.setAdapter(new PointsTableAdapter(PointsActivity.this, pointsTableUpdates));
                    mainLayout.setVisibility(View.VISIBLE);
                    progressAnimation.setVisibility(View.GONE);
                } else {
                    progressAnimation.setVisibility(View.GONE);
                    notAvailableLayout.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                // If an exception is thrown part-way through, such as from a null field inside a
                // group, the rows already added are kept. A partial table may therefore still be
                // shown.
                Log.d("errorr", e.getLocalizedMessage());
                if (pointsTableUpdates.size() > 0) {
                    pointsRecycler.setAdapter(new PointsTableAdapter(PointsActivity.this, pointsTableUpdates));
                    mainLayout.setVisibility(View.VISIBLE);
                    progressAnimation.setVisibility(View.GONE);
                } else {
                    progressAnimation.setVisibility(View.GONE);
                    notAvailableLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailure() {
            // A failed request ends the same way as an empty table: the animation is hidden and
            // the not-available layout is shown.
            progressAnimation.setVisibility(View.GONE);
            notAvailableLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);
        pointsRecycler = findViewById(R.id.ptsRecycler);
        cricinfoClient = new CricinfoClient();

        backButton = findViewById(R.id.backBtn);
        mainLayout = findViewById(R.id.mainLayout);
        progressAnimation = findViewById(R.id.progress);
        adContainer = findViewById(R.id.adView);
        notAvailableLayout = findViewById(R.id.squadNotAvailable);



        // The request starts before the back button and ads are set up. A missing seriesId extra
        // is sent as 0.
        cricinfoClient.loadStandings(pointsTableListener, getIntent().getIntExtra("seriesId", 0));

        // The click is handled by a separate listener object built with this activity.
        backButton.setOnClickListener(new PointsBackClickListener(this));
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete() {

            }
        });
        try {
            // Ads stay off unless the "ADS" preferences hold adBool set to true. A missing key
            // reads as false.
            if (getSharedPreferences("ADS", Context.MODE_PRIVATE).getBoolean("adBool", false)) {
                //showBannerAd
                Handler handler = new Handler();
                // The no-argument Handler uses the current thread's looper, so the banner loader
                // runs on the main thread about 3 s after onCreate.
                handler.postDelayed(new PointsBannerAdLoader(this), 3000);

                AdRequest adRequest = new AdRequest.Builder().build();
                // The ad unit id comes from the same preferences and is an empty string when
                // absent. The load result goes to the callback object built with this activity.
                InterstitialAd.load(this, getSharedPreferences("ADS", Context.MODE_PRIVATE).getString("interstitialAd", ""), adRequest, new PointsAdLoadCallback(this));
            }
        } catch (Exception e) {
            // Any exception while reading preferences or starting ad loads is printed, and the
            // points table keeps loading without ads.
            e.printStackTrace();
        }

    }
}
