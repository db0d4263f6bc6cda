package liveline.ipl2021.activity;

import android.os.Bundle;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import ui.g;

import liveline.ipl2021.R;

import player.events.e_2;

import app.screens.YtPlayerVideoLoadedListener;
import app.screens.YtPlayerFullscreenListener;

import app.ui2.h_2;

/**
 * Plays the YouTube video named by the "link" extra.
 */
public class YtPlayerActivity extends g {
    public static final int DEFAULT_VALUE = 0;
    public YouTubePlayerView youTubePlayerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yt_player);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        r9.a_2.a_3 optionsBuilder = new r9.a_2.a_3();
        // Sets the "controls" player variable to 0.
        optionsBuilder.a(0, "controls");
        final r9.a_2 options = new r9.a_2(optionsBuilder.a);
        // Manual setup is allowed only when the view has not already started itself. Otherwise
        // this throws.
        if (youTubePlayerView.v) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false");
        }
        youTubePlayerView.t.d(playerListener, true, options);

        String videoId = getIntent().getStringExtra("link").replace("https://www.youtube.com/watch?v=", "");
        // The view observes the activity lifecycle so it follows the screen's state.
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.t.getYouTubePlayer$core_release().g(new YtPlayerVideoLoadedListener(this, videoId));
        youTubePlayerView.u.c.add(new YtPlayerFullscreenListener(this));
    }

    public final q9.a_2 playerListener = new q9.a_2() {
        @Override
        public final void e(e_2 event) {
            h_2 couplingUi = new h_2(youTubePlayerView, event);
            youTubePlayerView.setCustomPlayerUi(couplingUi.c);
        }
    };
}
