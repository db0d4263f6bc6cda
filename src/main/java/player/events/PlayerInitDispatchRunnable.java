/*
 * When run, calls onInitialized once on the player's callbacks, without looping over the listeners
 * itself.
 */
package player.events;

public final class PlayerInitDispatchRunnable implements Runnable {
  public final PlayerHost player;

  public PlayerInitDispatchRunnable(PlayerHost player) {
    this.player = player;
  }

  @Override
  public final void run() {
    PlayerHost player = this.player;
    player.callbacks.onInitialized();
  }
}
