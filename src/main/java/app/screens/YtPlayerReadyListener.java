/*
 * Player listener that waits for the YouTube player to report ready, then loads the stored video
 * id and reveals the activity's player view. Only onReady is overridden, and the other player
 * events are inherited unchanged from the base listener.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.activity.YtPlayerActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public final class YtPlayerReadyListener extends AbstractYouTubePlayerListener {

    public final YtPlayerActivity playerActivity;
    public final String videoId;

    public YtPlayerReadyListener(YtPlayerActivity activity, String videoId) {
        this.playerActivity = activity;
        this.videoId = videoId;
    }

    @Override
    public final void onReady(YouTubePlayer player) {
        // Playback starts at 0 seconds, and this is the only place in this class that shows the
        // player view.
        player.loadVideo(videoId, 0.0f);
        playerActivity.youTubePlayerView.setVisibility(View.VISIBLE);
    }
}
