package player.events;

import playerlistener.PlayerEventListener;

/** Runnable that reports the fraction of the video that has been loaded to each listener. */
public final class LoadProgressDispatchRunnable implements Runnable {

  public final PlayerHost player;
  public final float loadedFraction;

  public LoadProgressDispatchRunnable(PlayerHost player, float loadedFraction) {
    this.player = player;
    this.loadedFraction = loadedFraction;
  }

  @Override
  public final void run() {
    // The fraction is fixed when the runnable is built, so a late run still reports the value from
    // that moment.
    PlayerHost player = this.player;
    PlayerHost.Callbacks callbacks = player.callbacks;
    for (PlayerEventListener listener : callbacks.getListeners()) {
      listener.onLoadProgress(callbacks.getInstance(), loadedFraction);
    }
  }
}
