/*
 * Delivers a playback-rate change when run. run calls onPlaybackRateChange on each listener from
 * the player's callbacks, passing callbacks.getInstance() and the rate captured in the
 * constructor.
 */
package player.events;

import playerlistener.PlayerEventListener;

/** Runnable that notifies each registered listener when the playback rate changes. */
public final class PlaybackRateDispatchRunnable implements Runnable {

  public final PlayerHost player;
  public final PlaybackRate rate;

  public PlaybackRateDispatchRunnable(PlayerHost player, PlaybackRate rate) {
    this.player = player;
    this.rate = rate;
  }

  @Override
  public final void run() {
    PlayerHost player = this.player;
    PlaybackRate playbackRate = this.rate;
    PlayerHost.Callbacks callbacks = player.callbacks;
    // Listeners are called in the order getListeners gives them.
    for (PlayerEventListener listener : callbacks.getListeners()) {
      listener.onPlaybackRateChange(callbacks.getInstance(), playbackRate);
    }
  }
}
