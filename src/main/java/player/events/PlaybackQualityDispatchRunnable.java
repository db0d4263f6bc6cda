/*
 * Delivers a playback-quality change when run. run calls onPlaybackQualityChange on each listener
 * from the player's callbacks, passing callbacks.getInstance() and the quality captured in the
 * constructor.
 */
package player.events;

import playerlistener.PlayerEventListener;

/** Runnable that notifies each registered listener when the playback quality changes. */
public final class PlaybackQualityDispatchRunnable implements Runnable {
  public final PlayerHost player;
  public final PlaybackQuality playbackQuality;

  public PlaybackQualityDispatchRunnable(PlayerHost player, PlaybackQuality quality) {
    this.player = player;
    this.playbackQuality = quality;
  }

  @Override
  public final void run() {
    PlayerHost player = this.player;
    PlaybackQuality playbackQuality = this.playbackQuality;
    PlayerHost.Callbacks callbacks = player.callbacks;
    // Listeners are called in the order getListeners gives them. An exception from one stops the
    // loop for the rest.
    for (PlayerEventListener listener : callbacks.getListeners()) {
      listener.onPlaybackQualityChange(callbacks.getInstance(), playbackQuality);
    }
  }
}
