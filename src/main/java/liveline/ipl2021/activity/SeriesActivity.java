/*
 * Binds the header and four tab buttons, then starts the series-home load while the progress view
 * is showing; seriesHomeListener later replaces that view with either the main layout or the
 * not-available view. The click handlers and the banner classes are all constructed with the
 * activity itself. On the ad path, refreshTask runs on refreshExecutor and hands a new
 * SeriesBannerLoader to the main thread, and onDestroy cancels the refresh timer.
 */
package liveline.ipl2021.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.screens.SeriesAdRefreshTimer;
import app.screens.SeriesBackClickListener;
import app.screens.SeriesBannerLoader;
import app.screens.SeriesCompletedClickListener;
import app.screens.SeriesPointsClickListener;
import app.screens.SeriesStatsClickListener;
import app.screens.SeriesUpcomingClickListener;

import listener.SeriesHomeListener;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.TopBBResponseModel;
import liveline.ipl2021.miscellaneous.CricinfoClient;

/**
 * Home of one series, opened from the series lists with the extras "seriesId" (ESPN series id),
 * "cid" (the stats competition id), "series" (its title) and "boundary". It loads the series home
 * page and then offers the points table, the stats, the upcoming and the finished matches of that
 * series. When ads are on, the banner is loaded after 3 s and refreshed every 10 s until the screen is
 * destroyed.
 */
public class SeriesActivity extends AppCompatActivity {
    /**
     * The ESPN series id from the "seriesId" extra, or 0 when the extra is absent; it is the key
     * for the series-home load.
     */
    public int seriesId;
    /**
     * From the "cid" extra, or 0 when the extra is absent.
     */
    public int categoryId;
    public CricinfoClient cricinfoClient;
    public TextView seriesTitle;
    public ImageView backButton;
    public TextView pointsButton;
    public TextView statsButton;
    public TextView upcomingButton;
    public TextView completedButton;
    public LottieAnimationView progressView;
    public LinearLayout mainLayout;
    public LinearLayout notAvailableView;
    public LinearLayout bannerLayout;
    /**
     * Runs refreshTask for SeriesAdRefreshTimer; the banner itself is rebuilt on the main thread.
     */
    public ExecutorService refreshExecutor;
    /**
     * Stays null unless ads are on and setup reached start(), which is why onDestroy checks it.
     */
    public CountDownTimer refreshTimer;
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // The task runs on the executor thread, so the banner work is posted to the UI thread;
            // it is skipped once the activity is finishing, so no banner is built for a closing
            // screen.
            if (!isFinishing()) runOnUiThread(new SeriesBannerLoader(SeriesActivity.this));
        }
    };

    /**
     * Both outcomes hide the progress view, and neither one reads the reply's content.
     */
    public final SeriesHomeListener seriesHomeListener = new SeriesHomeListener() {
        @Override
        public void onSuccess(TopBBResponseModel seriesHome) {
            progressView.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailure() {
            progressView.setVisibility(View.GONE);
            notAvailableView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        seriesTitle = findViewById(R.id.seriesName);
        backButton = findViewById(R.id.backBtn);
        pointsButton = findViewById(R.id.points);
        statsButton = findViewById(R.id.stats);
        upcomingButton = findViewById(R.id.upcoming);
        completedButton = findViewById(R.id.results);
        progressView = findViewById(R.id.progress);
        mainLayout = findViewById(R.id.mainLayout);
        notAvailableView = findViewById(R.id.matchNotAvailable);
        bannerLayout = findViewById(R.id.adView);
        cricinfoClient = new CricinfoClient();

        // getIntExtra returns its default of 0 when the extra is missing.
        seriesId = getIntent().getIntExtra("seriesId", 0);
        categoryId = getIntent().getIntExtra("cid", 0);
        seriesTitle.setText(getIntent().getStringExtra("series"));

        // The load starts before the tab buttons get their listeners; its result only switches
        // which layout is visible.
        cricinfoClient.loadSeriesHome(seriesHomeListener, seriesId);

        backButton.setOnClickListener(new SeriesBackClickListener(this));
        pointsButton.setOnClickListener(new SeriesPointsClickListener(this));
        statsButton.setOnClickListener(new SeriesStatsClickListener(this));
        upcomingButton.setOnClickListener(new SeriesUpcomingClickListener(this));
        completedButton.setOnClickListener(new SeriesCompletedClickListener(this));

        // As on the other screens, ads run only when "adBool" is true in the ADS preferences, and
        // a failure while setting them up is only printed.
        try {
            // The preference defaults to false, so ads stay off until something has stored true;
            // the try also covers the executor, handler and timer setup below.
            if (getSharedPreferences("ADS", MODE_PRIVATE).getBoolean("adBool", false)) {
                // A single thread runs refresh tasks one after another, never two at once.
                refreshExecutor = Executors.newSingleThreadExecutor();
                // Handler() binds to the main looper because onCreate runs on the main thread; the
                // first banner is loaded 3000 ms later.
                new Handler().postDelayed(new SeriesBannerLoader(this), 3000);
                // start() returns the timer itself, and it is kept so that onDestroy can cancel
                // it.
                refreshTimer = new SeriesAdRefreshTimer(this).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further refresh ticks once the screen goes away.
        if (refreshTimer != null) refreshTimer.cancel();
        super.onDestroy();
    }
}
