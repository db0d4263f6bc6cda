/*
 * Delivers an API-change event when run. run reads the player's callbacks and calls onApiChange on
 * each listener, passing callbacks.getInstance().
 */
package player.events;

import playerlistener.PlayerEventListener;

/** Runnable that notifies each registered listener of an API change. */
public final class ApiChangeDispatchRunnable implements Runnable {
  public final PlayerHost player;

  public ApiChangeDispatchRunnable(PlayerHost player) {
    this.player = player;
  }

  @Override
  public final void run() {
    PlayerHost player = this.player;
    PlayerHost.Callbacks callbacks = player.callbacks;
    // Listeners are called in the order getListeners gives them. An exception from one stops the
    // loop, so the rest are not called.
    for (PlayerEventListener listener : callbacks.getListeners()) {
      listener.onApiChange(callbacks.getInstance());
    }
  }
}
