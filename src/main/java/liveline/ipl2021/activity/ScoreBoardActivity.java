/*
 * Shows one match's scoreboard: a header with series, title, status, team logos, names, scores and
 * overs, above a three-page pager with Info, Summary and Scorecard tabs. onCreate binds the views,
 * reads seriesId and matchId from the launching intent and asks CricinfoClient for the scorecard,
 * and scorecardCallback fills the header from the result. onConfigurationChanged posts a delayed
 * banner load when the orientation is portrait and ads are enabled, and onCreate calls it once
 * with the current configuration.
 */
package liveline.ipl2021.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.ScorecardContentModel;
import liveline.ipl2021.miscellaneous.CricinfoClient;

import listener.ScorecardListener;

import app.screens.ScoreBoardTabListener;
import app.screens.ScoreBoardPageChangeListener;
import app.screens.ScoreBoardBannerAdLoader;

import common.BackButtonListener;

import com.squareup.picasso.Picasso;

import pager.ScoreBoardPagerAdapter;

public class ScoreBoardActivity extends AppCompatActivity {
    public TabLayout scoreTabs;
    public ViewPager2 viewPager;
    public TextView matchTitleText, homeTeamNameText, awayTeamNameText,
    homeScoreText, awayScoreText, resultText, homeOversText, awayOversText;
    public CricinfoClient scorecardRepository;
    public ImageView homeTeamLogo, awayTeamLogo, backButton;
    public LinearLayout adContainer;

    /**
     * Every step sits in one try block whose exceptions are ignored, so a missing field stops the
     * filling at that point and earlier views keep the values already set.
     */
    public final ScorecardListener scorecardCallback = new ScorecardListener() {
        @Override
        public void onScorecardLoaded(ScorecardContentModel scorecard) {
            try{

                matchTitleText.setText(scorecard.match
                        .series.longName + ", " + scorecard.match.title);

                resultText.setText(scorecard.match.statusText);

                // The teams at index 0 and 1 are treated as home and away. A side without an image
                // gets a fixed placeholder picture; otherwise its image url is appended to the CDN
                // prefix.
                if(scorecard.match.teams.get(0)
                        .team.image == null){
                    Picasso.get()
                            .load("https://m-tv.imgix" +
                                    ".net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png")
                            .into(homeTeamLogo);
                }else{
                    Picasso.get()
                            .load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci"
                                    + scorecard.match.teams.get(0).team.image.url)
                            .into(homeTeamLogo);
                }

                if(scorecard.match.teams.get(1)
                        .team.image == null){
                    Picasso.get()
                            .load("https://m-tv.imgix" +
                                    ".net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png")
                            .into(awayTeamLogo);
                }else{
                    Picasso.get()
                            .load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci"
                                    + scorecard.match.teams.get(1).team.image.url)
                            .into(awayTeamLogo);
                }

                // A null or empty score leaves the text unset. Otherwise a line break follows each
                // ampersand, so 150/3 & 210 shows 150/3 & on one line and 210 on the next.
                if(scorecard.match.teams.get(0).score != null &&
                        !scorecard.match.teams.get(0).score.equals("")){
                    homeScoreText.setText(scorecard.match.teams.get(0)
                            .score
                            .replace("&","&\n"));
                }
                if(scorecard.match.teams.get(1).score != null &&
                        !scorecard.match.teams.get(1).score.equals("")){
                awayScoreText.setText(scorecard.match.teams.get(1)
                    .score.replace("&","&\n"));
                }

                // The names show the team abbreviations and are reached only if no earlier step
                // threw.
                homeTeamNameText.setText(scorecard
                        .match.teams.get(0).team.abbreviation);
                awayTeamNameText.setText(scorecard.match.teams.get(1).team.abbreviation);

                // Innings are matched to sides by team id. When the first innings is the home
                // team's, each side gets its own overs in parentheses. Otherwise the two are
                // swapped and shown without parentheses. With a single innings, the second lookup
                // throws after the side that batted first has its overs set.
                if(scorecard.content.innings.get(0).team.id ==
                            scorecard.match.teams.get(0).team.id){
                    homeOversText.setText("(" + String.valueOf(scorecard.content.innings.get(0).overs)  + ")");
                    awayOversText.setText("(" + String.valueOf(scorecard.content.innings.get(1).overs)  + ")");
                }else{
                    awayOversText.setText(String.valueOf(scorecard.content.innings.get(0).overs));
                    homeOversText.setText( String.valueOf(scorecard.content.innings.get(1).overs));

                }



            }catch (Exception ignored){

            }
        }

        @Override
        public void onError(String message) {
            // Failures are only logged, and the header keeps its layout defaults.
            Log.d("appdebug", message);
        }
    };

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        // Only portrait starts a loader, and every call made in portrait posts another one to run
        // after 3000 ms.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Preference errors are printed and ignored, so no ad is scheduled.
            try{
                SharedPreferences prefs = getSharedPreferences("ADS", MODE_PRIVATE);
                boolean adsEnabled = prefs.getBoolean("adBool",false);
                if(adsEnabled){
                    ScoreBoardBannerAdLoader task = new ScoreBoardBannerAdLoader(this);

                    new Handler().postDelayed(task, 3000);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board);

        // With dark mode saved, the status bar takes the card background colour; otherwise the
        // theme default stays.
        if(getSharedPreferences("DarkMode", MODE_PRIVATE)
                .getBoolean("isDarkMode", false)){
            getWindow().setStatusBarColor(getResources().getColor(R.color.card_bg));
        }

        scoreTabs = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager2);
        matchTitleText = findViewById(R.id.matchTitle);
        homeTeamNameText = findViewById(R.id.homeTeamName);
        awayTeamNameText = findViewById(R.id.awayTeamName);
        homeTeamLogo = findViewById(R.id.homeTeamImg);
        awayTeamLogo = findViewById(R.id.awayTeamImg);
        resultText = findViewById(R.id.result);
        homeOversText = findViewById(R.id.homeTeamOvers);
        awayOversText = findViewById(R.id.awayTeamOvers);
        homeScoreText = findViewById(R.id.homeTeamScore);
        awayScoreText = findViewById(R.id.awayTeamScore);
        backButton = findViewById(R.id.backBtn);

        scorecardRepository = new CricinfoClient();

        adContainer = findViewById(R.id.adView);

        ScoreBoardPagerAdapter adapter = new ScoreBoardPagerAdapter(getSupportFragmentManager(), getLifecycle());

        viewPager.setAdapter(adapter);

        // Missing extras default to 0 for both ids, and the request starts before the tabs are
        // added.
        scorecardRepository.loadScorecard(
                scorecardCallback,
                getIntent().getIntExtra("seriesId", 0),
                getIntent().getIntExtra("matchId", 0));


        // These tabs are added by hand and must match ScoreBoardPagerAdapter's page count and
        // order. The listeners are registered afterwards, so adding the first tab sends them no
        // selection.
        scoreTabs.addTab(this.scoreTabs.newTab().setText("Info"));
        scoreTabs.addTab(this.scoreTabs.newTab().setText("Summary"));
        scoreTabs.addTab(this.scoreTabs.newTab().setText("Scorecard"));
        scoreTabs.addOnTabSelectedListener(new ScoreBoardTabListener(this));

        this.viewPager.registerOnPageChangeCallback(new ScoreBoardPageChangeListener(this));

        backButton.setOnClickListener(new BackButtonListener(1, this));

        // Runs the portrait ad check for the starting configuration, since the system calls
        // onConfigurationChanged only for later changes.
        onConfigurationChanged(getResources().getConfiguration());

    }

}
