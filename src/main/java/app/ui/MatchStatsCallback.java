package app.ui;

import app.ads.LoadError;
import app.interstitial.InterstitialAd;
import app.interstitial.LoadCallback;

/**
 * Interstitial load callback for InfoFragment. Both the setup error and the loaded ad are ignored.
 */
public final class MatchStatsCallback extends LoadCallback {
  public final InfoFragment matchFragment;

  public MatchStatsCallback(InfoFragment matchFragment) {
    this.matchFragment = matchFragment;
  }

  @Override
  public final void onSetup(LoadError storageHelper) {
  }

  @Override
  public final void onResult(Object ad) {
    // Any result that is not an InterstitialAd throws ClassCastException.
    InterstitialAd loadedAd = (InterstitialAd) ad;
  }
}
