/*
 * Receives interstitial ad load results for the InfoFragment it is given. Both callbacks have
 * empty bodies, so neither a loaded ad nor a failed load changes anything.
 */
package app.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class MatchStatsCallback extends InterstitialAdLoadCallback {
  public final InfoFragment matchFragment;

  public MatchStatsCallback(InfoFragment matchFragment) {
    this.matchFragment = matchFragment;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
  }

  @Override
  public final void onAdLoaded(InterstitialAd interstitialAd) {
  }
}
