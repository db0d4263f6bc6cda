/*
 * Plays a YouTube video in a manually initialized YouTubePlayerView with the library's native
 * controls off (controls 0). The default custom UI controller is attached once the player is
 * ready. The video id comes from the "link" extra with the standard watch-URL prefix stripped. The
 * view observes the activity lifecycle, and separate listeners handle readiness and full-screen
 * changes.
 */
package liveline.ipl2021.activity;

import android.os.Bundle;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.appcompat.app.AppCompatActivity;

import liveline.ipl2021.R;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import app.screens.YtPlayerReadyListener;
import app.screens.YtPlayerFullscreenListener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

public class YtPlayerActivity extends AppCompatActivity {
    public YouTubePlayerView youTubePlayerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yt_player);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        IFramePlayerOptions.Builder optionsBuilder = new IFramePlayerOptions.Builder();
        optionsBuilder.controls(0);
        final IFramePlayerOptions options = optionsBuilder.build();
        // Manual initialization requires automatic initialization to be off in the layout;
        // otherwise the activity stops here with this exception.
        if (youTubePlayerView.getEnableAutomaticInitialization()) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false");
        }
        youTubePlayerView.initialize(playerListener, true, options);

        String videoId = getIntent().getStringExtra("link").replace("https://www.youtube.com/watch?v=", "");
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.addYouTubePlayerListener(new YtPlayerReadyListener(this, videoId));
        youTubePlayerView.addFullScreenListener(new YtPlayerFullscreenListener(this));
    }

    /**
     * As a field initializer this runs at construction, so it already exists when onCreate passes
     * it to initialize.
     */
    public final AbstractYouTubePlayerListener playerListener = new AbstractYouTubePlayerListener() {
        @Override
        public final void onReady(YouTubePlayer youTubePlayer) {
            DefaultPlayerUiController uiController = new DefaultPlayerUiController(youTubePlayerView, youTubePlayer);
            youTubePlayerView.setCustomPlayerUi(uiController.getRootView());
        }
    };
}
