/*
 * Delivers the current playback position when run. run calls onCurrentTime on each listener from
 * the player's callbacks, passing callbacks.getInstance() and the time captured in the
 * constructor.
 */
package player.events;

import playerlistener.PlayerEventListener;

/** Runnable that reports the current playback position to each listener. */
public final class PlaybackTimeDispatchRunnable implements Runnable {

  public final PlayerHost player;
  public final float time;

  public PlaybackTimeDispatchRunnable(PlayerHost player, float time) {
    this.player = player;
    this.time = time;
  }

  @Override
  public final void run() {
    PlayerHost player = this.player;
    PlayerHost.Callbacks callbacks = player.callbacks;
    for (PlayerEventListener listener : callbacks.getListeners()) {
      listener.onCurrentTime(callbacks.getInstance(), time);
    }
  }
}
