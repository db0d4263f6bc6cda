/*
 * Handles the result of an app-update check: when an update is available it starts the update flow
 * from MainActivity, and then it closes the activity's progress dialog. It reads the activity's
 * appUpdateManager and updateProgress fields, so both must be set before the check's task
 * succeeds.
 */
package app.screens;

import android.content.IntentSender;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;

import liveline.ipl2021.activity.MainActivity;

public final class AppUpdateResultHandler implements OnSuccessListener {
    public final MainActivity activity;
    public final boolean showToastOnNoUpdate;

    public AppUpdateResultHandler(MainActivity activity) {
        this.activity = activity;
        showToastOnNoUpdate = false;
    }

    @Override // OnSuccessListener
    public final void onSuccess(Object info) {
        // The cast assumes this listener is registered on a task that yields AppUpdateInfo; any
        // other result type throws ClassCastException here.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) info;
        // The update flow starts only when updateAvailability() is 2 and updateFlowIntent(...) returns
        // non-null.
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.updateFlowIntent(AppUpdateOptions.defaultOptions()) != null){
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (showToastOnNoUpdate) {
            Toast.makeText(activity,"No updates available",Toast.LENGTH_SHORT).show();
        }
        // Runs on every path through onSuccess, including after a caught SendIntentException, so
        // the dialog is closed whether or not a flow started.
        activity.updateProgress.dismiss();
    }
}
