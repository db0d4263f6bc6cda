/*
 * Shows a menu of statistic cards for one competition, identified by the "cid" extra. onCreate
 * binds the eleven card views and gives each one its own click listener, built with this activity;
 * the views and contentId are public fields. When the "ADS" preference is set, it posts a delayed
 * banner ad loader and loads two ads into frames nested inside the two included ad views. The back
 * button simply calls onBackPressed.
 */
package liveline.ipl2021.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads.AdLoader;
import app.screens.BestAverageClickListener;
import app.screens.BestBowlingClickListener;
import app.screens.BestEconomyClickListener;
import app.screens.HighestAverageClickListener;
import app.screens.HighestRunsClickListener;
import app.screens.HighestStrikeRateClickListener;
import app.screens.MostFoursClickListener;
import app.screens.MostSixesClickListener;
import app.screens.StatListBannerAdLoader;
import app.screens.StatsMostWicketsClickListener;
import app.screens.StatsTeamRunsClickListener;
import app.screens.TeamWicketsClickListener;

import liveline.ipl2021.R;

import androidx.appcompat.app.AppCompatActivity;

public class StatListActivity extends AppCompatActivity {
    public LinearLayout mostSixCard;
    public LinearLayout highestRunsCard;
    public LinearLayout mostWicketsCard;
    public LinearLayout highestAverageCard;
    public LinearLayout mostFoursCard;
    public LinearLayout highestSRCard;
    public LinearLayout bestBowlingFiguresCard;
    public LinearLayout bestAverageCard;
    public LinearLayout bestEconomyCard;
    public LinearLayout teamWicketsCard;
    public LinearLayout teamRunsCard;
    public FrameLayout secondAdLayout;
    public FrameLayout firstAdLayout;
    public ImageView backButton;
    public View secondAdView;
    public View firstAdView;
    /**
     * Set from the "cid" intent extra in onCreate, and 0 when that extra is absent.
     */
    public int contentId;
    public LinearLayout adViewContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_list);
        highestRunsCard = findViewById(R.id.highestRuns);
        mostSixCard = findViewById(R.id.mostSix);
        mostWicketsCard = findViewById(R.id.mostWickets);
        highestAverageCard = findViewById(R.id.highestAverage);
        mostFoursCard = findViewById(R.id.mostFour);
        highestSRCard = findViewById(R.id.highestSR);
        bestBowlingFiguresCard = findViewById(R.id.bestBowlingFigures);
        bestAverageCard = findViewById(R.id.bestAverage);
        bestEconomyCard = findViewById(R.id.bestEconomy);
        teamWicketsCard = findViewById(R.id.teamWickets);
        teamRunsCard = findViewById(R.id.teamRuns);
        adViewContainer = findViewById(R.id.adView);
        firstAdView = findViewById(R.id.ad);
        secondAdView = findViewById(R.id.ad1);
        backButton = findViewById(R.id.backBtn);
        // Each ad frame is found by first going down to that ad view's own constraint child,
        // because both ad views contain the same inner ids. A lookup on the activity alone would
        // reach only one of the two frames.
        firstAdLayout = firstAdView.findViewById(R.id.constraint).findViewById(R.id.adLayout);
        secondAdLayout = secondAdView.findViewById(R.id.constraint).findViewById(R.id.adLayout);
        contentId = getIntent().getIntExtra("cid", 0);

        // Each listener is built with this activity, so it can reach the activity's public fields
        // and context when its card is tapped.
        highestRunsCard.setOnClickListener(new HighestRunsClickListener(this));

        mostSixCard.setOnClickListener(new MostSixesClickListener(this));

        mostFoursCard.setOnClickListener(new MostFoursClickListener(this));

        highestSRCard.setOnClickListener(new HighestStrikeRateClickListener(this));


        highestAverageCard.setOnClickListener(new HighestAverageClickListener(this));

        bestEconomyCard.setOnClickListener(new BestEconomyClickListener(this));

        bestBowlingFiguresCard.setOnClickListener(new BestBowlingClickListener(this));

        bestAverageCard.setOnClickListener(new BestAverageClickListener(this));


        mostWicketsCard.setOnClickListener(new StatsMostWicketsClickListener(this));


        teamRunsCard.setOnClickListener(new StatsTeamRunsClickListener(this));


        teamWicketsCard.setOnClickListener(new TeamWicketsClickListener(this));


        try {
            // Ads are shown only when enabled in the "ADS" preferences
            SharedPreferences adPref = getSharedPreferences("ADS", Context.MODE_PRIVATE);
            Boolean adBool = adPref.getBoolean("adBool", false);

            // The preference is read with a default of false, so no ad work happens until the flag
            // has been stored as true.
            if (adBool) {
                Handler handler = new Handler();
                // The banner loader waits 3000 ms, but the two inline ads below start loading at
                // once, each into its own frame.
                handler.postDelayed(new StatListBannerAdLoader(this), 3000);
                AdLoader firstAdLoader = new AdLoader(this, firstAdLayout);
                AdLoader secondAdLoader = new AdLoader(this, secondAdLayout);
                firstAdLoader.load();
                secondAdLoader.load();
            }
        } catch (Exception e) {
            // Any exception during ad setup is only printed, so the cards stay usable without ads.
            e.printStackTrace();
        }
        // The back button is wired after the ad try/catch, so it still works when ad setup throws.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


}
