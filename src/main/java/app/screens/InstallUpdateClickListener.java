/*
 * Click handler that holds only the activity and, on each click, calls completeUpdate() on the
 * update manager that the activity exposes.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.activity.MainActivity;

public final class InstallUpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InstallUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each click re-runs completeUpdate() on the activity's shared appUpdateManager.
        activity.appUpdateManager.completeUpdate();
    }
}
