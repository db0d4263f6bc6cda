/*
 * Shows one ranked cricket statistic list, chosen by the "statType" string extra, and can show ads
 * around it. onCreate binds the views, reads "statType" and "cid", and starts at most one StatsApi
 * load, passing the matching StatsCallback field as its callback. Each callback refills the shared
 * stats list with one StatModel per response entry, gives it to a new StatsAdapter, then hides the
 * progress animation and shows either the list or the not-available view. Ads are requested only
 * when the "ADS" preferences hold adBool true. onBackPressed sends back presses through an
 * interstitial while one is held.
 */
package liveline.ipl2021.activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StatsAdapter;
import statlisteners.StatsCallback;
import app.screens.StatsShowAdCallback;
import app.screens.StatsShowBackClickListener;
import app.screens.StatsShowBannerLoader;
import app.util.UrlBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.bdcrictime.StatResponseModel;
import liveline.ipl2021.miscellaneous.StatsApi;
import liveline.ipl2021.models.StatModel;

import com.google.android.gms.ads.AdRequest;

public class StatsShowActivity
        extends AppCompatActivity
{
    /**
     * Fallback for the "cid" extra. The static initializer at the end of the class assigns it 0,
     * so an intent without "cid" loads category 0.
     */
    public static final int defaultValue;
    /**
     * Created in onCreate before the switch; each load method takes a callback and categoryId.
     */
    public StatsApi statsApi;
    public RecyclerView recyclerView;
    public TextView statType;
    public ImageView backButton;
    public TextView statTypeText;
    public NestedScrollView mainLayout;
    public LottieAnimationView progressView;
    public LinearLayout adContainer;
    public LinearLayout matchNotAvailableView;
    public TextView titleText;
    public TextView noOfMatchesText;
    /**
     * Category read from the "cid" extra; it is passed to the load call and copied into every
     * StatModel the callbacks build.
     */
    public int categoryId;
    /**
     * Shared by all eleven callbacks. Each one clears it before refilling, so the list given to a
     * new adapter holds only the latest response's rows.
     */
    public final ArrayList<StatModel> stats = new ArrayList<>();

    /**
     * Stays null until assigned elsewhere; onBackPressed checks it to choose between showing an ad
     * and plain back handling.
     */
    public InterstitialAd interstitialAd;

    /**
     * A back press either goes straight to the default handling or, when an interstitial is held,
     * shows it first. The ad callbacks then call this method again once they have decided whether
     * to clear the field.
     */
    public final void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "The ad was dismissed.");
                    // This call does not null the field, so the branch it takes depends on whether
                    // onAdShowedFullScreenContent already cleared it.
                    StatsShowActivity.this.onBackPressed();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("TAG", "The ad failed to show.");
                    // Clearing the field first makes the repeated onBackPressed take the else
                    // branch and run the default back handling instead of trying to show the ad
                    // again.
                    interstitialAd = null;
                    StatsShowActivity.this.onBackPressed();
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    interstitialAd = null;
                    // With the field already cleared, this call reaches super.onBackPressed while
                    // the ad is on screen, so the activity's back handling runs as soon as the ad
                    // appears.
                    StatsShowActivity.this.onBackPressed();
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            // Reached directly when no ad is held, or on the repeated call after a callback
            // cleared interstitialAd.
            super.onBackPressed();
        }
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.activity_stats_show);
        recyclerView = findViewById(R.id.recyclerView);
        statsApi = new StatsApi();
        statType = findViewById(R.id.statType);
        backButton = findViewById(R.id.backBtn);
        statTypeText = findViewById(R.id.statTypeText);
        mainLayout = findViewById(R.id.mainLayout);
        progressView = findViewById(R.id.progress);
        adContainer = findViewById(R.id.adView);
        matchNotAvailableView = findViewById(R.id.matchNotAvailable);
        titleText = findViewById(R.id.title);
        noOfMatchesText = findViewById(R.id.noOfMatches);
        // Used as the displayed title and as the switch key; both the switch and the substring
        // call below need it to be non-null.
        String stat = getIntent().getStringExtra("statType");
        statType.setText(stat);
        // Falls back to defaultValue (0) when the intent has no int extra named "cid".
        categoryId = getIntent().getIntExtra("cid", defaultValue);
        // Each case pairs one load method with its own callback field, and that callback picks
        // which response field becomes the displayed stat. A string that matches no case starts no
        // load, so the progress animation is never hidden.
        switch (stat) {
            case "Highest Runs":
                statsApi.loadBattingMostRuns(highestRunsListener, categoryId);
                break;
            case "Most Wickets":
                statsApi.loadBowlingTopWickets(mostWicketsListener, categoryId);
                break;
            case "Most Sixes":
                statsApi.loadBattingSixes(mostSixesListener, categoryId);
                break;
            case "Most Fours":
                statsApi.loadBattingFours(mostFoursListener, categoryId);
                break;
            // Bowling averages go to bestAverageListener, which reads the same average field as
            // highestAverageListener.
            case "Best Average":
                statsApi.loadBowlingAverages(bestAverageListener, categoryId);
                break;
            case "Highest Average":
                statsApi.loadBattingAverage(highestAverageListener, categoryId);
                break;
            case "Highest Strike Rate":
                statsApi.loadBattingStrikeRate(strikeRateListener, categoryId);
                break;
            case "Best Economy Rate":
                statsApi.loadBowlingEconomy(bestEconomyListener, categoryId);
                break;
            case "Best Bowling Figures":
                statsApi.loadBowlingFigures(bestBowlingListener, categoryId);
                break;
            // Team cases relabel the column headers. Here the second column reads "Runs", matching
            // the runs value that teamWicketsListener puts in the noOfMatches slot.
            case "Team Wickets":
                statsApi.loadTeamWickets(teamWicketsListener, categoryId);
                noOfMatchesText.setText("Runs");
                titleText.setText("Teams");
                break;
            // Mirrors the team wickets case: wickets go in the second column and runs become the
            // main stat.
            case "Team Runs":
                statsApi.loadTeamRuns(teamRunsListener, categoryId);
                noOfMatchesText.setText("Wickets");
                titleText.setText("Teams");
                break;
        }
        // Keeps everything from the first space onward, leading space included: "Highest Runs"
        // gives " Runs" and "Best Bowling Figures" gives " Bowling Figures". Every case label
        // contains a space; with none, indexOf returns -1 and substring throws.
        statTypeText.setText(stat.substring(stat.indexOf(" ")));
        backButton.setOnClickListener(new StatsShowBackClickListener(this));



        // Starts the Mobile Ads SDK. StatsShowAdInitListener does nothing on completion, so no
        // later step waits for it.
        MobileAds.initialize(this, new StatsShowAdInitListener());

        // Exceptions from reading preferences or requesting ads are printed and swallowed, so ad
        // trouble does not stop the screen; the stats load has already started above.
        try{
            SharedPreferences preferences = getSharedPreferences("ADS", MODE_PRIVATE);

            // Defaults to false, so when no flag is stored neither the banner nor the interstitial
            // is requested.
            boolean ad = preferences.getBoolean("adBool", false);
            if (ad){
                // The no-argument Handler is bound to the calling thread's Looper, so the banner
                // loader runs on the main thread about 3000 ms after onCreate.
                new Handler().postDelayed(new StatsShowBannerLoader(this), 3000);

                AdRequest adRequest = new AdRequest.Builder().build();

                // The ad unit id comes from the "interstitialAd" key of the same preferences, or
                // an empty string when the key is absent; the load result goes to
                // StatsShowAdCallback, which is given this activity.
                InterstitialAd.load(this, getSharedPreferences("ADS", MODE_PRIVATE).getString("interstitialAd", ""), adRequest, new StatsShowAdCallback(this));

            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Batting runs rows: player short name, image address from the pid, matches in the second
     * column and runs as the stat.
     */
    public final StatsCallback highestRunsListener = new StatsCallback() {
        public final void onFetch(StatResponseModel statResponse) {
            // Clearing first keeps rows from an earlier response from being shown again when the
            // callback fires more than once.
            stats.clear();
            for (int i = 0; i < statResponse.response.stats.size(); i++) {
                String name = statResponse.response.stats.get(i).player.short_name;
                // The image address comes from UrlBuilder.build, which is given the players base
                // address, the player's pid and ".png".
                String profileUrl = UrlBuilder.build(new StringBuilder("https://api.bdcrictime.com/players/"),
                        statResponse.response.stats.get(i).player.pid, ".png");
                // Integer matches and runs are turned into text with String.valueOf, because
                // StatModel takes strings here.
                String noOfMatches = String.valueOf(statResponse.response.stats.get(i).matches);
                String stat = String.valueOf(statResponse.response.stats.get(i).runs);
                stats.add(new StatModel(profileUrl, name, noOfMatches, stat, categoryId));
            }
            // When the response has no entries, matchNotAvailableView is shown and mainLayout is
            // never made visible; in both branches the progress animation is hidden.
            if (stats.size() > 0) {
                // A new adapter is created on every fetch and given the shared stats list itself.
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, stats);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                // The adapter and layout manager are set on each fetch, so a repeated fetch
                // replaces whatever the list showed before.
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                matchNotAvailableView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        // A failure gets the same screen as an empty result: the not-available view on and
        // progress off.
        public final void onError() {
            matchNotAvailableView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    };

    /**
     * Same mapping as highestRunsListener except that the stat is the wickets count.
     */
    public final StatsCallback mostWicketsListener = new StatsCallback() {
        public final void onFetch(StatResponseModel statResponse) {
            stats.clear();
            for (int i = 0; i < statResponse.response.stats.size(); i++) {
                String name = statResponse.response.stats.get(i).player.short_name;
                String profileUrl = UrlBuilder.build(new StringBuilder("https://api.bdcrictime.com/players/"),
                        statResponse.response.stats.get(i).player.pid, ".png");
                String noOfMatches = String.valueOf(statResponse.response.stats.get(i).matches);
                // wickets is converted with String.valueOf, as runs is in the batting callback.
                String stat = String.valueOf(statResponse.response.stats.get(i).wickets);
                stats.add(new StatModel(profileUrl, name, noOfMatches, stat, categoryId));
            }
            if (stats.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, stats);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                matchNotAvailableView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        public final void onError() {
            matchNotAvailableView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    };

    /**
     * Uses run4 as the stat; otherwise the mapping matches the batting runs callback.
     */
    public final StatsCallback mostFoursListener = new StatsCallback() {
        public final void onFetch(StatResponseModel statResponse) {
            stats.clear();
            for (int i = 0; i < statResponse.response.stats.size(); i++) {
                String name = statResponse.response.stats.get(i).player.short_name;
                String profileUrl = UrlBuilder.build(new StringBuilder("https://api.bdcrictime.com/players/"),
                        statResponse.response.stats.get(i).player.pid, ".png");
                String noOfMatches = String.valueOf(statResponse.response.stats.get(i).matches);
                String stat = String.valueOf(statResponse.response.stats.get(i).run4);
                stats.add(new StatModel(profileUrl, name, noOfMatches, stat, categoryId));
            }
            if (stats.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, stats);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                matchNotAvailableView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        public final void onError() {
            matchNotAvailableView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    };

    /**
     * Uses run6 as the stat; the name, image, matches and empty handling are as in the other
     * player callbacks.
     */
    public final StatsCallback mostSixesListener = new StatsCallback() {
        public final void onFetch(StatResponseModel statResponse) {
            stats.clear();
            for (int i = 0; i < statResponse.response.stats.size(); i++) {
                String name = statResponse.response.stats.get(i).player.short_name;
                String profileUrl = UrlBuilder.build(new StringBuilder("https://api.bdcrictime.com/players/"),
                        statResponse.response.stats.get(i).player.pid, ".png");
                String noOfMatches = String.valueOf(statResponse.response.stats.get(i).matches);
                String stat = String.valueOf(statResponse.response.stats.get(i).run6);
                stats.add(new StatModel(profileUrl, name, noOfMatches, stat, categoryId));
            }
            if (stats.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, stats);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                matchNotAvailableView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        public final void onError() {
            matchNotAvailableView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    };

    /**
     * Batting average rows; the stat is the average field.
     */
    public final StatsCallback highestAverageListener = new StatsCallback() {
        public final void onFetch(StatResponseModel statResponse) {
            stats.clear();
            for (int i = 0; i < statResponse.response.stats.size(); i++) {
                String name = statResponse.response.stats.get(i).player.short_name;
                String profileUrl = UrlBuilder.build(new StringBuilder("https://api.bdcrictime.com/players/"),
                        statResponse.response.stats.get(i).player.pid, ".png");
                String noOfMatches = String.valueOf(statResponse.response.stats.get(i).matches);
                // average is already a String, so it is used as given with no String.valueOf.
                String stat = statResponse.response.stats.get(i).average;
                stats.add(new StatModel(profileUrl, name, noOfMatches, stat, categoryId));
            }
            if (stats.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, stats);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                matchNotAvailableView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        public final void onError() {
            matchNotAvailableView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    };

    /**
     * Strike rate rows; strike is a String and is used unchanged as the stat.
     */
    public final StatsCallback strikeRateListener = new StatsCallback() {
        public final void onFetch(StatResponseModel statResponse) {
            stats.clear();
            for (int i = 0; i < statResponse.response.stats.size(); i++) {
                String name = statResponse.response.stats.get(i).player.short_name;
                String profileUrl = UrlBuilder.build(new StringBuilder("https://api.bdcrictime.com/players/"),
                        statResponse.response.stats.get(i).player.pid, ".png");
                String noOfMatches = String.valueOf(statResponse.response.stats.get(i).matches);
                String stat = statResponse.response.stats.get(i).strike;
                stats.add(new StatModel(profileUrl, name, noOfMatches, stat, categoryId));
            }
            if (stats.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, stats);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                matchNotAvailableView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        public final void onError() {
            matchNotAvailableView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    };

    /**
     * Best bowling rows; bestinning is a String used unchanged as the stat.
     */
    public final StatsCallback bestBowlingListener = new StatsCallback() {
        public final void onFetch(StatResponseModel statResponse) {
            stats.clear();
            for (int i = 0; i < statResponse.response.stats.size(); i++) {
                String name = statResponse.response.stats.get(i).player.short_name;
                String profileUrl = UrlBuilder.build(new StringBuilder("https://api.bdcrictime.com/players/"),
                        statResponse.response.stats.get(i).player.pid, ".png");
                String noOfMatches = String.valueOf(statResponse.response.stats.get(i).matches);
                String stat = statResponse.response.stats.get(i).bestinning;
                stats.add(new StatModel(profileUrl, name, noOfMatches, stat, categoryId));
            }
            if (stats.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, stats);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                matchNotAvailableView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        public final void onError() {
            matchNotAvailableView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    };

    /**
     * Economy rows; econ is a String used unchanged as the stat.
     */
    public final StatsCallback bestEconomyListener = new StatsCallback() {
        public final void onFetch(StatResponseModel statResponse) {
            stats.clear();
            for (int i = 0; i < statResponse.response.stats.size(); i++) {
                String name = statResponse.response.stats.get(i).player.short_name;
                String profileUrl = UrlBuilder.build(new StringBuilder("https://api.bdcrictime.com/players/"),
                        statResponse.response.stats.get(i).player.pid, ".png");
                String noOfMatches = String.valueOf(statResponse.response.stats.get(i).matches);
                String stat = statResponse.response.stats.get(i).econ;
                stats.add(new StatModel(profileUrl, name, noOfMatches, stat, categoryId));
            }
            if (stats.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, stats);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                matchNotAvailableView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        public final void onError() {
            matchNotAvailableView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    };

    /**
     * Reads the same average field as highestAverageListener; only the load call that feeds it
     * differs.
     */
    public final StatsCallback bestAverageListener = new StatsCallback() {
        public final void onFetch(StatResponseModel statResponse) {
            stats.clear();
            for (int i = 0; i < statResponse.response.stats.size(); i++) {
                String name = statResponse.response.stats.get(i).player.short_name;
                String profileUrl = UrlBuilder.build(new StringBuilder("https://api.bdcrictime.com/players/"),
                        statResponse.response.stats.get(i).player.pid, ".png");
                String noOfMatches = String.valueOf(statResponse.response.stats.get(i).matches);
                String stat = statResponse.response.stats.get(i).average;
                stats.add(new StatModel(profileUrl, name, noOfMatches, stat, categoryId));
            }
            if (stats.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, stats);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                mainLayout.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            } else {
                matchNotAvailableView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        public final void onError() {
            matchNotAvailableView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    };

    /**
     * Team rows: abbr as the name, and logo_url used directly as the image address with no
     * UrlBuilder call. Runs fill the second column and wickets are the stat, matching the "Runs"
     * header set in onCreate.
     */
    public final StatsCallback teamWicketsListener = new StatsCallback() {
        public final void onFetch(StatResponseModel statResponse) {
            stats.clear();
            for (int i = 0; i < statResponse.response.stats.size(); i++) {
                String name = statResponse.response.stats.get(i).team.abbr;
                String profileUrl = statResponse.response.stats.get(i).team.logo_url;
                // The noOfMatches slot of StatModel carries the team's runs here, not a match
                // count.
                String secondStat = String.valueOf(statResponse.response.stats.get(i).runs);
                String stat = String.valueOf(statResponse.response.stats.get(i).wickets);
                stats.add(new StatModel(profileUrl, name, secondStat, stat, categoryId));
            }
            if (stats.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, stats);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                // Progress is hidden on both the filled and the empty path, as in every listener.
                progressView.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
            } else {
                matchNotAvailableView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        public final void onError() {
            matchNotAvailableView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    };

    /**
     * The reverse of teamWicketsListener: wickets fill the second column and runs are the stat,
     * matching the "Wickets" header set in onCreate.
     */
    public final StatsCallback teamRunsListener = new StatsCallback() {
        public final void onFetch(StatResponseModel statResponse) {
            stats.clear();
            for (int i = 0; i < statResponse.response.stats.size(); i++) {
                String name = statResponse.response.stats.get(i).team.abbr;
                String profileUrl = statResponse.response.stats.get(i).team.logo_url;
                // The second slot carries wickets for this case.
                String secondStat = String.valueOf(statResponse.response.stats.get(i).wickets);
                String stat = String.valueOf(statResponse.response.stats.get(i).runs);
                stats.add(new StatModel(profileUrl, name, secondStat, stat, categoryId));
            }
            if (stats.size() > 0) {
                StatsAdapter statsAdapter = new StatsAdapter(StatsShowActivity.this, stats);
                recyclerView.setAdapter(statsAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(StatsShowActivity.this));
                progressView.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
            } else {
                matchNotAvailableView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        }

        public final void onError() {
            matchNotAvailableView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    };

    static {
        // The static block runs when the class loads, so defaultValue is already 0 before any
        // onCreate reads it.
        defaultValue = 0;
    }
}
