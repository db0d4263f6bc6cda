package player.events;

import playerlistener.PlayerEventListener;

/** Runnable that tells each registered listener that the player is ready. */
public final class ReadyDispatchRunnable implements Runnable {
  public final PlayerHost player;

  public ReadyDispatchRunnable(PlayerHost player) {
    this.player = player;
  }

  @Override
  public final void run() {
    // The instance comes from callbacks once per listener; a listener that throws stops delivery
    // to the ones after it.
    PlayerHost player = this.player;
    PlayerHost.Callbacks callbacks = player.callbacks;
    for (PlayerEventListener listener : callbacks.getListeners()) {
      listener.onReady(callbacks.getInstance());
    }
  }
}
