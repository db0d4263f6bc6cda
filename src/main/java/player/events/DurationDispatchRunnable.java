/*
 * Delivers the video duration when run. run calls onDuration on each listener from the player's
 * callbacks, passing callbacks.getInstance() and the duration stored when the runnable was built.
 */
package player.events;

import playerlistener.PlayerEventListener;

/** Runnable that reports the video duration to each listener. */
public final class DurationDispatchRunnable implements Runnable {
  public final PlayerHost player;
  public final float duration;

  public DurationDispatchRunnable(PlayerHost player, float duration) {
    this.player = player;
    this.duration = duration;
  }

  @Override
  public final void run() {
    PlayerHost player = this.player;
    PlayerHost.Callbacks callbacks = player.callbacks;
    for (PlayerEventListener listener : callbacks.getListeners()) {
      listener.onDuration(callbacks.getInstance(), duration);
    }
  }
}
