package app.screens;

import android.view.View;

import liveline.ipl2021.activity.YtPlayerActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;

public final class YtPlayerFullscreenListener implements YouTubePlayerFullScreenListener {
    public final YtPlayerActivity activity;

    public YtPlayerFullscreenListener(YtPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onYouTubePlayerExitFullScreen() {
        View decorView = activity.getWindow().getDecorView();
        // 256 keeps only LAYOUT_STABLE, so both system bars return; orientation 1 is portrait.
        decorView.setSystemUiVisibility(256);
        activity.setRequestedOrientation(1);
    }

    @Override
    public final void onYouTubePlayerEnterFullScreen() {
        View decorView = activity.getWindow().getDecorView();
        // 5894 hides the status and navigation bars in sticky immersive mode; 0 is landscape.
        decorView.setSystemUiVisibility(5894);
        activity.setRequestedOrientation(0);
    }
}
