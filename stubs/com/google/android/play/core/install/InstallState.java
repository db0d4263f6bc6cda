/*
 * Stand-in for Play Core's com.google.android.play.core.install.InstallState: installStatus(). The update
 * stand-in never downloads anything, so no state is ever reported.
 */
package com.google.android.play.core.install;

public final class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
