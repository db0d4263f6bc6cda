package app.ui;

import n3.h_2;
import x3.a_2;
import x3.b_2;

/**
 * Interstitial load callback for InfoFragment. Both the setup error and the loaded ad are ignored.
 */
public final class MatchStatsCallback extends b_2 {
  public final InfoFragment matchFragment;

  public MatchStatsCallback(InfoFragment matchFragment) {
    this.matchFragment = matchFragment;
  }

  @Override
  public final void o(h_2 storageHelper) {
  }

  @Override
  public final void r(Object ad) {
    // Any result that is not an InterstitialAd throws ClassCastException.
    a_2 loadedAd = (a_2) ad;
  }
}
