/*
 * Switches the YtPlayerActivity's window between fullscreen and normal mode as the YouTube player
 * enters and leaves fullscreen. Entering hides the system bars and forces landscape. Exiting shows
 * the bars again and forces portrait. Each callback replaces all the decor view's system UI flags
 * rather than adding to them.
 */
package app.screens;

import android.content.pm.ActivityInfo;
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
        // Only LAYOUT_STABLE stays set, so both system bars return.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Portrait is forced, not restored to the sensor setting, so the screen stays portrait
        // after leaving fullscreen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public final void onYouTubePlayerEnterFullScreen() {
        View decorView = activity.getWindow().getDecorView();
        // Hides the status and navigation bars in sticky immersive mode.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Landscape is forced while fullscreen, which fixes the orientation until the exit
        // callback resets it.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
