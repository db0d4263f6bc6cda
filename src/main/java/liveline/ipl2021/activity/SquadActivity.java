/*
 * Shows the players of one team in a match. onCreate reads the match id, series id and "type"
 * extras, then asks a CricinfoClient to load either squad or team players, passing the inner
 * listener as the callback. That listener picks one of the first two team entries in the result by
 * comparing its team id with the "teamId" extra, and binds that team's players to the RecyclerView
 * through a PlayingXiAdapter. If no usable data arrives, it shows the not-available view instead.
 * The progress view is hidden in every outcome, and a banner ad runnable is posted after three
 * seconds when the "ADS" preference enables it.
 */
package liveline.ipl2021.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.adapter.PlayingXiAdapter;
import listener.PlayingXiCallback;
import app.screens.SquadBackClickListener;
import app.screens.SquadBannerAdRunnable;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.PlayingXiContentModel;
import liveline.ipl2021.miscellaneous.CricinfoClient;

import androidx.appcompat.app.AppCompatActivity;

public class SquadActivity extends AppCompatActivity {
    public CricinfoClient matchDataRepository;
    public RecyclerView playersRecyclerView;
    public LottieAnimationView progressView;
    public LinearLayout notAvailableView;
    public LinearLayout adViewContainer;
    public TextView matchTitleView;
    public ImageView backButton;
    /**
     * Created at field initialisation, so it already exists when onCreate hands it to the client
     * as the load callback.
     */
    public final PlayingXiListener playingXiListener = new PlayingXiListener();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squad);

        playersRecyclerView = findViewById(R.id.recyclerView);
        matchDataRepository = new CricinfoClient();
        matchTitleView = findViewById(R.id.matchTitle);
        backButton = findViewById(R.id.backBtn);

        progressView = findViewById(R.id.progress);
        adViewContainer = findViewById(R.id.adView);
        notAvailableView = findViewById(R.id.notAvailable);


        // Both ids fall back to 0 when the intent does not carry them.
        int mId = getIntent().getIntExtra("matchId", 0);
        int sId = getIntent().getIntExtra("seriesId", 0);
        // Only the exact string "squad" selects loadSquadPlayers; any other type value selects
        // loadTeamPlayers.
        boolean isSquad = getIntent().getStringExtra("type").equals("squad");

        if (isSquad) {
            matchDataRepository.loadSquadPlayers(playingXiListener, sId, mId);
        } else {
            matchDataRepository.loadTeamPlayers(playingXiListener, sId, mId);
        }
        matchTitleView.setText(getIntent().getStringExtra("teamName"));
        // The back listener is given the activity so it can act on this screen.
        backButton.setOnClickListener(new SquadBackClickListener(this));

        // A failure while reading the preference or posting the ad is only printed, so it never
        // stops the screen from loading.
        try {
            SharedPreferences adPref = getSharedPreferences("ADS", Context.MODE_PRIVATE);
            Boolean adBool = adPref.getBoolean("adBool", false);
            if (adBool) {
                Handler handler = new Handler();
                // The ad runnable runs 3000 ms after onCreate, so ad setup waits until the list
                // request has already been started.
                handler.postDelayed(new SquadBannerAdRunnable(this), 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Shows the players of the team selected by the "teamId" extra.
    private class PlayingXiListener implements PlayingXiCallback {
        @Override
        public void onPlayingXiLoaded(PlayingXiContentModel playingXiRoot) {

            try {
                // At least two team entries are required, because the else branch reads index 1;
                // with zero or one entry, the not-available view is shown instead.
                if (playingXiRoot.content.matchPlayers.teamPlayers.size() > 1) {
                    // If the first entry's team id equals the "teamId" extra, index 0 is used;
                    // otherwise index 1 is used without checking its id. For example, with teamId
                    // 5 and entries with ids 7 and 9, the players of id 9 are shown.
                    if (playingXiRoot.content.matchPlayers.teamPlayers.get(0).getTeam().id == getIntent().getIntExtra("teamId", 0)) {
                        PlayingXiAdapter listAdapter = new PlayingXiAdapter(SquadActivity.this, playingXiRoot.content.matchPlayers.teamPlayers.get(0).players);
                        playersRecyclerView.setAdapter(listAdapter);
                        playersRecyclerView.setHasFixedSize(true);
                        playersRecyclerView.setLayoutManager(new LinearLayoutManager(SquadActivity.this));
                    } else {
                        PlayingXiAdapter listAdapter = new PlayingXiAdapter(SquadActivity.this, playingXiRoot.content.matchPlayers.teamPlayers.get(1).players);
                        playersRecyclerView.setAdapter(listAdapter);
                        playersRecyclerView.setHasFixedSize(true);
                        playersRecyclerView.setLayoutManager(new LinearLayoutManager(SquadActivity.this));
                    }
                } else {
                    notAvailableView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any exception while walking the nested result, such as a null field, is logged
                // and handled the same way as an empty result.
                Log.d("devtag", "playingxi " + e.getLocalizedMessage());
                notAvailableView.setVisibility(View.VISIBLE);
            }
            // This line sits after the try/catch, so the progress view is hidden on success, on an
            // empty result and on an exception alike.
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onError(String e) {
            // Logs, then shows the not-available view in place of the progress view.
            Log.d("devtag", e + "hi");
            notAvailableView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }

}
