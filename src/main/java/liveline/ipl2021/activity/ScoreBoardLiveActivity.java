/*
 * Shows the header and tabbed pages for one match, chosen by the type, seriesId and matchId intent
 * extras. onCreate binds the views and attaches MatchPagerAdapter. It always requests the
 * scorecard, and requests the live score only when type is not "upcoming". It then starts
 * ScoreBoardLiveCountdownTimer and wires three tabs, the pager and the back button to listener
 * classes that receive this activity. scorecardListener fills the title, result, team images,
 * scores, names and overs, and liveScoreListener fills the run-rate lines using labels that
 * onConfigurationChanged sets. onDestroy cancels the timer that onCreate started.
 */
package liveline.ipl2021.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.StartTimeHelper;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import listener.LiveScoreListener;
import listener.ScorecardListener;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.LiveScoreContentModel;
import liveline.ipl2021.espnapi.ScorecardContentModel;
import liveline.ipl2021.miscellaneous.CricinfoClient;


import app.screens.ScoreBoardLiveBannerLoader;
import app.screens.ScoreBoardLiveBackClickListener;
import app.screens.ScoreBoardLiveCountdownTimer;
import app.screens.ScoreBoardLivePageChangeListener;
import app.screens.ScoreBoardLiveTabListener;

import pager.MatchPagerAdapter;

import helpers.TimeDifference;

import com.squareup.picasso.Picasso;

import com.google.android.gms.ads.AdView;

public class ScoreBoardLiveActivity extends AppCompatActivity {

    /**
     * matchType holds the "type" extra. The three labels stay null until onConfigurationChanged
     * runs as the last step of onCreate, and Java string concatenation prints "null" in their
     * place before then.
     */
    public String matchType = "", crrLabel, rrrLabel, projectedLabel;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public ImageView backButton, homeTeamImage, awayTeamImage;
    public TextView matchTitle, homeTeamScore, awayTeamScore, resultText, homeTeamOvers, awayTeamOvers, homeTeamName, awayTeamName, currentRunRate, requiredRunRate;
    public StartTimeHelper dateFormatter;
    // Time left until an upcoming match starts; ScoreBoardLiveCountdownTimer sets it each second.
    public TimeDifference matchCountdown;

    /**
     * Holds the started timer so onDestroy can cancel it; start() returns the timer itself.
     */
    public CountDownTimer refreshTimer;

    public CricinfoClient matchRepository;
    public LinearLayout adContainer;
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);

        setContentView(R.layout.activity_score_board_live);

        // The DarkMode preference only recolours the status bar here; the layout itself is not
        // switched.
        final SharedPreferences sharedPreferences = getSharedPreferences("DarkMode", MODE_PRIVATE);
        final boolean isDarkMode = sharedPreferences.getBoolean("isDarkMode", false);
        if (isDarkMode) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.card_bg));
        }

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager2);
        matchTitle = findViewById(R.id.matchTitle);
        homeTeamName = findViewById(R.id.homeTeamName);
        awayTeamName = findViewById(R.id.awayTeamName);
        homeTeamImage = findViewById(R.id.homeTeamImg);
        awayTeamImage = findViewById(R.id.awayTeamImg);
        resultText = findViewById(R.id.result);
        homeTeamOvers = findViewById(R.id.homeTeamOvers);
        awayTeamOvers = findViewById(R.id.awayTeamOvers);
        homeTeamScore = findViewById(R.id.homeTeamScore);
        awayTeamScore = findViewById(R.id.awayTeamScore);
        backButton = findViewById(R.id.backBtn);
        matchRepository = new CricinfoClient();
        adContainer = findViewById(R.id.adView);
        currentRunRate = findViewById(R.id.currentRunRate);
        requiredRunRate = findViewById(R.id.requiredRunRate);
        dateFormatter = new StartTimeHelper();

        MatchPagerAdapter matchPageAdapter = new MatchPagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(matchPageAdapter);

        //Check for match type( live ? upcoming ? finished);
        matchType = getIntent().getStringExtra("type");

        // seriesId and matchId fall back to 0 when the extra is absent.
        matchRepository.loadScorecard(scorecardListener, getIntent().getIntExtra("seriesId", 0), getIntent().getIntExtra("matchId", 0));

        // Upcoming matches get no live-score request, and in portrait onConfigurationChanged also
        // hides their run-rate layout.
        if(!matchType.equals("upcoming"))
            matchRepository.loadLiveScore(liveScoreListener, getIntent().getIntExtra("seriesId", 0), getIntent().getIntExtra("matchId", 0));

        refreshTimer = new ScoreBoardLiveCountdownTimer(ScoreBoardLiveActivity.this).start();

        // Tabs are added in this order, so positions 0, 1 and 2 are Live, Info and Scorecard for
        // the tab and page listeners.
        TabLayout.Tab liveTab = tabLayout.newTab();
        liveTab.setText("Live");
        tabLayout.addTab(liveTab);
        TabLayout.Tab infoTab = tabLayout.newTab();
        infoTab.setText("Info");
        tabLayout.addTab(infoTab);
        TabLayout.Tab scorecardTab = tabLayout.newTab();
        scorecardTab.setText("Scorecard");
        tabLayout.addTab(scorecardTab);

        tabLayout.addOnTabSelectedListener(new ScoreBoardLiveTabListener(ScoreBoardLiveActivity.this));
        viewPager.registerOnPageChangeCallback(new ScoreBoardLivePageChangeListener(ScoreBoardLiveActivity.this));
        backButton.setOnClickListener(new ScoreBoardLiveBackClickListener(ScoreBoardLiveActivity.this));
        // Called directly so the fullscreen flag, run-rate visibility, banner scheduling and
        // labels apply at start, not only after a rotation.
        onConfigurationChanged(getResources().getConfiguration());
    }

    /**
     * The scoreboard listener:
     * 1) Sets the match name
     * 2) Set the home and away team names
     * 3) Set the home and away icons
     * 4) For upcoming matches, the result is not updated
     * 5) The overs and scores are also displayed
     */
    public final ScorecardListener scorecardListener = new ScorecardListener() {
        @Override
        public void onScorecardLoaded(ScorecardContentModel scorecard) {
            try {
                // The title joins the series long name and the match title with ", ".
                matchTitle.setText(scorecard.match.series.longName + ", " + scorecard.match.title);
                if (!getIntent().getStringExtra("type").equals("upcoming")) {
                    resultText.setText(scorecard.match.statusText);
                }
                // Team 0 is shown as home and team 1 as away throughout. A null image loads a
                // fixed fallback picture; otherwise the team's relative image url is appended to a
                // fixed base.
                if (scorecard.match.teams.get(0).team.image == null) {
                    Picasso.get()
                            .load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png")
                            .into(homeTeamImage);
                } else {
                    Picasso.get()
                            .load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + scorecard.match.teams.get(0).team.image.url)
                            .into(homeTeamImage);
                }

                if (scorecard.match.teams.get(1).team.image == null) {
                    Picasso.get()
                            .load("https://m-tv.imgix.net/b949d9a77f6575beb96aa03ce32e6a7dd9fb3c0a6810d1dad000ccadb6e86c0c.png")
                            .into(awayTeamImage);
                } else {
                    Picasso.get()
                            .load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + scorecard.match.teams.get(1).team.image.url)
                            .into(awayTeamImage);
                }

                // A null or empty score leaves the view's earlier text. Replacing "&" with "&\n"
                // puts a second innings on its own line, so "150 & 120/3" shows as two lines.
                if (scorecard.match.teams.get(0).score != null && !scorecard.match.teams.get(0).score.equals(""))
                    homeTeamScore.setText(scorecard.match.teams.get(0).score.replace("&", "&\n"));
                if (scorecard.match.teams.get(1).score != null && !scorecard.match.teams.get(1).score.equals(""))
                    awayTeamScore.setText(scorecard.match.teams.get(1).score.replace("&", "&\n"));

                homeTeamName.setText(scorecard.match.teams.get(0).team.abbreviation);
                awayTeamName.setText(scorecard.match.teams.get(1).team.abbreviation);

                // Innings 0 belongs to whichever side batted first, so overs are paired with teams
                // by team id. With only one innings, get(1) throws after the side that batted
                // first has its overs set.
                if (scorecard.content.innings.get(0).team.id == scorecard.match.teams.get(0).team.id) {
                    try {
                        homeTeamOvers.setText("(" + String.valueOf(scorecard.content.innings.get(0).overs) + ")");
                        awayTeamOvers.setText("(" + String.valueOf(scorecard.content.innings.get(1).overs ) + ")");
                    } catch (Exception e) {
                        Log.d("errorr", e.getLocalizedMessage());
                    }
                } else {
                    try {
                        awayTeamOvers.setText("(" + String.valueOf(scorecard.content.innings.get(0).overs) + ")");
                        homeTeamOvers.setText("(" + String.valueOf(scorecard.content.innings.get(1).overs) + ")");
                    } catch (Exception e) {
                        Log.d("errorr", e.getLocalizedMessage());
                    }
                }
            } catch (Exception e) {
                // A failure anywhere above, such as a teams list shorter than two or a null nested
                // field, stops the remaining updates and is only logged; views already set keep
                // their new text.
                Log.d("zorvan", "live ho hai " + e.getLocalizedMessage());
            }
        }

        @Override
        public void onError(String error) {
            // Load errors are only logged, and the header keeps whatever it showed before.
            Log.d("zorvan", error);
        }
    };

    /**
     * The live score listener:
     * 1) Sets the current run rate
     * 2) Sets the required run-rate or the projected score
     */
    public final LiveScoreListener liveScoreListener = new LiveScoreListener() {
        @Override
        public void onLiveScoreLoaded(LiveScoreContentModel liveScore) {
            try {
                // Without liveInfo both lines show their label followed by a dash.
                if (liveScore.content.supportInfo.liveInfo != null) {
                    try {
                        // Type "BALL" uses the per-ball rate fields; every other type uses the
                        // per-over fields and may compute a projected score.
                        if (liveScore.content.supportInfo.liveInfo.type.equals("BALL")) {
                            // When both rates are zero, both lines show 0.00 placeholders.
                            if (liveScore.content.supportInfo.liveInfo.currentRunRatePerBall == 0 && liveScore.content.supportInfo.liveInfo.requiredRunratePerBall == 0) {
                                currentRunRate.setText(crrLabel + "0.00");
                                requiredRunRate.setText(projectedLabel + " 0.00");
                            } else {
                                // A zero required rate means no chase, so the second line keeps
                                // the projected label; in BALL mode it shows "-" instead of a
                                // computed value.
                                if (liveScore.content.supportInfo.liveInfo.requiredRunratePerBall == 0) {
                                    currentRunRate.setText(crrLabel + liveScore.content.supportInfo.liveInfo.currentRunRatePerBall);
                                    requiredRunRate.setText(projectedLabel + "-");
                                } else {
                                    currentRunRate.setText(crrLabel + liveScore.content.supportInfo.liveInfo.currentRunRatePerBall);
                                    // During a chase the second line switches to rrrLabel and
                                    // shows the required rate.
                                    requiredRunRate.setText(rrrLabel + liveScore.content.supportInfo.liveInfo.requiredRunratePerBall);
                                }
                            }
                        } else {
                            if (liveScore.content.supportInfo.liveInfo.currentRunRate == 0 && liveScore.content.supportInfo.liveInfo.requiredRunrate == 0) {
                                currentRunRate.setText(crrLabel + " 0.00");
                                requiredRunRate.setText(projectedLabel + " 0.00");
                            } else {
                                if (liveScore.content.supportInfo.liveInfo.requiredRunrate == 0) {
                                    currentRunRate.setText(crrLabel + liveScore.content.supportInfo.liveInfo.currentRunRate);
                                    requiredRunRate.setText(projectedLabel + calculateProjectedScore(ScoreBoardLiveActivity.this, liveScore));
                                } else {
                                    currentRunRate.setText(crrLabel + liveScore.content.supportInfo.liveInfo.currentRunRate);
                                    requiredRunRate.setText(rrrLabel + liveScore.content.supportInfo.liveInfo.requiredRunrate);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Failures while reading liveInfo are shown to the user as a short toast;
                        // failures outside this block are ignored silently.
                        Toast.makeText(ScoreBoardLiveActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    currentRunRate.setText(crrLabel + " -");
                    requiredRunRate.setText(projectedLabel + " -");
                }
            } catch (Exception e) {

            }
        }

        // Live-score errors are ignored, so the run-rate lines keep their last values.
        @Override
        public void onError(String error) {

        }
    };

    /**
     * Projects the final total as runs so far plus the current rate per ball, which is the
     * per-over rate divided by 6, times the balls left in innings 0. It then rounds by reading the
     * first decimal digit of the number's string form. For example, runs 100, balls 99 of 120 and
     * a rate of 9.0 give 1.5 × 21 = 31.5, so 131.5 rounds to 132. Any exception returns 0.
     */
    public static int calculateProjectedScore(ScoreBoardLiveActivity scoreBoardLiveActivity, LiveScoreContentModel liveScore) {
        int result = 0;
        try {

            int runs= liveScore.content.innings.get(0).runs;
            int ballsPlayed= liveScore.content.innings.get(0).balls;
            int ballsLeft= liveScore.content.innings.get(0).totalBalls-ballsPlayed;
            double runRatePerBall=liveScore.content.supportInfo.liveInfo.currentRunRate/6;

            double projectedRuns=runRatePerBall*ballsLeft;    /* runs per ball*balls left*/
            projectedRuns+=runs;

            String projectedText= String.valueOf(projectedRuns);


            // String.valueOf on a double of ordinary size always contains a point, so everything
            // before it is the whole number of runs.
            String wholeText = projectedText.substring(0, projectedText.indexOf("."));
            int wholeRuns = Integer.parseInt(wholeText);


            // round half up on the first decimal digit
            String decimalText = projectedText.replace(wholeRuns+".", "");
            // Only a first decimal digit of 5 to 9 rounds up, so 147.49 stays 147. With any other
            // digit, result stays 0 and the next test keeps wholeRuns.
            if (decimalText.startsWith("5") || decimalText.startsWith("6") || decimalText.startsWith("7") || decimalText.startsWith("8") || decimalText.startsWith("9") )
                result = Integer.parseInt(projectedText.substring(projectedText.indexOf(".")+1, projectedText.indexOf(".")+2));


            // result now holds 0 or the first decimal digit from 5 to 9, so a value above 4 means
            // round up.
            if( result> 4)
                result=wholeRuns+1;
            else
                result=wholeRuns;

        } catch (Exception e) {

        }

        return result;
    }

    /**
     * In landscape the window goes fullscreen. In portrait the fullscreen flag is cleared, the
     * run-rate layout is hidden for upcoming matches, and a banner load is posted 3000 ms later
     * when the ADS preference adBool is true.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            } else {

                if (matchType.equals("upcoming")) {
                    findViewById(R.id.runRateLayout).setVisibility(View.GONE);
                }

                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    try {
                        final SharedPreferences sharedPreferences = getSharedPreferences("ADS", MODE_PRIVATE);
                        final Boolean isAdEnabled = sharedPreferences.getBoolean("adBool", false);
                        if (isAdEnabled) {
                            new Handler().postDelayed(new ScoreBoardLiveBannerLoader(ScoreBoardLiveActivity.this), 3000);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            }
            // The labels are set on every call, after the orientation branch, so an exception
            // inside that branch skips them through the outer catch.
            crrLabel = "CRR : ";
            rrrLabel = "RRR : ";
            projectedLabel = "Projected : ";
        }
        catch(Exception e){

        }


    }

    @Override
    public void onDestroy() {
        try {
            // The timer is cancelled before super.onDestroy so its ticks stop reaching this
            // activity once it is gone.
            if (refreshTimer != null)
                refreshTimer.cancel();
        } catch (Exception e) {

        }

        super.onDestroy();
    }


}
