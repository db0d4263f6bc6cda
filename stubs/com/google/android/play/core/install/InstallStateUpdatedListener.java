/* Stand-in for Play Core's com.google.android.play.core.install.InstallStateUpdatedListener. */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(Object state);
}
