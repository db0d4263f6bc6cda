package app.screens;

import android.view.View;

import liveline.ipl2021.activity.YtPlayerActivity;

import playback.VideoPlayer;

import playerlistener.AbstractPlayerEventListener;

public final class YtPlayerVideoLoadedListener extends AbstractPlayerEventListener {

    public final YtPlayerActivity playerActivity;
    public final String videoId;

    public YtPlayerVideoLoadedListener(YtPlayerActivity activity, String videoId) {
        this.playerActivity = activity;
        this.videoId = videoId;
    }

    @Override
    public final void onApiChange(VideoPlayer player) {
        // Playback starts at 0 seconds, and this is the only place in this class that shows the
        // player view.
        player.loadVideo(videoId, 0.0f);
        playerActivity.youTubePlayerView.setVisibility(View.VISIBLE);
    }
}
