/*
 * Delivers a player state change when run. run calls onStateChange on each listener from the
 * player's callbacks, passing callbacks.getInstance() and the state captured in the constructor.
 */
package player.events;

import playerlistener.PlayerEventListener;

/** Runnable that notifies each registered listener of a player state change. */
public final class PlayerStateDispatchRunnable implements Runnable {
  public final PlayerHost player;
  public final PlayerState playerState;

  public PlayerStateDispatchRunnable(PlayerHost player, PlayerState state) {
    this.player = player;
    this.playerState = state;
  }

  @Override
  public final void run() {
    PlayerHost player = this.player;
    PlayerState playerState = this.playerState;
    PlayerHost.Callbacks callbacks = player.callbacks;
    // Listeners are called in the order getListeners gives them.
    for (PlayerEventListener listener : callbacks.getListeners()) {
      listener.onStateChange(callbacks.getInstance(), playerState);
    }
  }
}
