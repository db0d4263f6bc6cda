/*
 * Stand-in for AdMob's com.google.android.gms.ads.initialization.OnInitializationCompleteListener. As called here,
 * its method takes no InitializationStatus.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
