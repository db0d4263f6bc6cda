package app.screens;

import android.util.Log;

import liveline.ipl2021.activity.PlayerInformation;

public final class PlayerInfoAdLoadCallback extends x3.b_2 {
    public final PlayerInformation activity;

    public PlayerInfoAdLoadCallback(PlayerInformation activity) {
        this.activity = activity;
    }

    @Override
    public final void o(n3.h_2 loadError) {
        // A failed load resets the field to null, so code showing the ad must null-check it.
        activity.interstitialAd = null;
        Log.d("TAG", "ad failed to load");
    }

    @Override
    public final void r(Object o) {
        // A successful load replaces any previously stored ad.
        activity.interstitialAd = (x3.a_2) o;
    }
}
