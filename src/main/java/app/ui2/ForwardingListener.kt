package app.ui2

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBarListener

class ForwardingListener(val owner: YouTubePlayer): YouTubePlayerSeekBarListener {
    override fun seekTo(time: Float) {
        // Each progress value goes to the owner's player unchanged.
        owner.seekTo(time)
    }
}
