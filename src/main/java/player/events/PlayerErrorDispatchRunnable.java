/*
 * Delivers a player error when run. run calls onError on each listener from the player's
 * callbacks, passing callbacks.getInstance() and the error captured in the constructor.
 */
package player.events;

import playerlistener.PlayerEventListener;

/** Runnable that notifies each registered listener when a player error occurs. */
public final class PlayerErrorDispatchRunnable implements Runnable {
  public final PlayerHost player;
  public final PlayerError playerError;

  public PlayerErrorDispatchRunnable(PlayerHost player, PlayerError rawError) {
    this.player = player;
    this.playerError = rawError;
  }

  @Override
  public final void run() {
    PlayerHost player = this.player;
    PlayerError playerError = this.playerError;
    PlayerHost.Callbacks callbacks = player.callbacks;
    // Listeners are called in the order getListeners gives them.
    for (PlayerEventListener listener : callbacks.getListeners()) {
      listener.onError(callbacks.getInstance(), playerError);
    }
  }
}
