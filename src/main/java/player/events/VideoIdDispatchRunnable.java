/*
 * Delivers a video id when run. run calls onVideoId on each listener from the player's callbacks,
 * passing callbacks.getInstance() and the id captured in the constructor.
 */
package player.events;

import playerlistener.PlayerEventListener;

/** Runnable that announces a video ID to each registered listener. */
public final class VideoIdDispatchRunnable implements Runnable {
  public final PlayerHost player;
  public final String videoId;

  public VideoIdDispatchRunnable(PlayerHost player, String videoId) {
    this.player = player;
    this.videoId = videoId;
  }

  @Override
  public final void run() {
    PlayerHost player = this.player;
    String videoId = this.videoId;
    PlayerHost.Callbacks callbacks = player.callbacks;
    // Listeners are called in the order getListeners gives them.
    for (PlayerEventListener listener : callbacks.getListeners()) {
      listener.onVideoId(callbacks.getInstance(), videoId);
    }
  }
}
