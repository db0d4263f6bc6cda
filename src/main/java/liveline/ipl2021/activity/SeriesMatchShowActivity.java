/*
 * Lists the matches of one series, either upcoming or finished, chosen by the string extra
 * "upcoming". onCreate binds the views, reads seriesId and asks CricinfoClient to load the
 * schedule. The matching callback fills the shared matches list, sorts it and binds the recycler,
 * or shows the no-matches layout. A banner ad is posted 3000 ms later when the ADS preference
 * adBool is true.
 */
package liveline.ipl2021.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.StartTimeHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.Match;
import liveline.ipl2021.miscellaneous.CricinfoClient;

import app.screens.SeriesMatchShowBannerAdRunnable;
import app.screens.SeriesMatchShowBackListener;

public class SeriesMatchShowActivity extends AppCompatActivity {

    public RecyclerView matchesRecycler;
    public StartTimeHelper dateFormatter;
    public CricinfoClient cricinfoClient;
    public LottieAnimationView progressView;
    public LinearLayout noMatchesLayout;
    public TextView toolbarTitle;
    public ImageView backButton;
    public int seriesId;
    public boolean upcoming;
    public LinearLayout adContainer;

    /**
     * Both callbacks append to this one list and hand it to their adapter, so the recycler shows
     * this same instance.
     */
    public final ArrayList<Match> matches = new ArrayList<>();
    /**
     * Both callbacks are built at field initialisation with this activity, before onCreate runs,
     * and only read its views when a result arrives.
     */
    public final UpcomingMatchesCallback upcomingListener = new UpcomingMatchesCallback( SeriesMatchShowActivity.this);
    public final FinishedMatchesCallback finishedListener = new FinishedMatchesCallback( SeriesMatchShowActivity.this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);

        setContentView(R.layout.activity_series_match_show);

        matchesRecycler = findViewById(R.id.liveRecycler);
        cricinfoClient = new CricinfoClient();
        dateFormatter = new StartTimeHelper();
        progressView = findViewById(R.id.progress);
        noMatchesLayout = findViewById(R.id.matchNotAvailable);
        toolbarTitle = findViewById(R.id.toolbarText);
        backButton = findViewById(R.id.backBtn);
        adContainer = findViewById(R.id.adView);

        seriesId = getIntent().getIntExtra("seriesId", 0);
        // The extra is a string; Boolean.parseBoolean turns "true", in any letter case, into true,
        // and any other value into false.
        upcoming = Boolean.parseBoolean(getIntent().getStringExtra("upcoming"));
        // This branch picks both the toolbar title and the callback that receives the schedule;
        // the upcoming flag is passed to the load as well.
        if (getIntent().getStringExtra("upcoming").equals("true")) {
            toolbarTitle.setText("Upcoming Matches");
            cricinfoClient.loadSchedule(upcomingListener, seriesId, upcoming);
        } else {
            toolbarTitle.setText("Finished Matches");
            cricinfoClient.loadSchedule(finishedListener, seriesId, upcoming);
        }

        backButton.setOnClickListener(new SeriesMatchShowBackListener(SeriesMatchShowActivity.this));

        try {
            final SharedPreferences sharedPreferences = getSharedPreferences("ADS", MODE_PRIVATE);
            final Boolean isAdEnabled = sharedPreferences.getBoolean("adBool", false);
            if (isAdEnabled) {
                // Handler() binds to the thread running onCreate, the main thread, so the banner
                // runnable runs there after the delay.
                new Handler().postDelayed(new SeriesMatchShowBannerAdRunnable(SeriesMatchShowActivity.this), 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
