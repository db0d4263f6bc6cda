package app.screens;

import android.content.IntentSender;
import android.widget.Toast;

import liveline.ipl2021.activity.MainActivity;

/**
 * Handles the update check result. It starts the update flow when one is offered, may show a toast
 * otherwise, and always closes the progress dialog.
 */
public final class AppUpdateResultHandler implements f7.b_2 {
    public final MainActivity activity;
    public final boolean showToastOnNoUpdate;

    public AppUpdateResultHandler(MainActivity activity) {
        this.activity = activity;
        showToastOnNoUpdate = false;
    }

    @Override // f7.b_2
    public final void b(Object info) {
        w6.a_2 appUpdateInfo = (w6.a_2) info;
        // The update flow starts only when field a equals 2 and the a(...) lookup returns
        // non-null.
        if (appUpdateInfo.a == 2 && appUpdateInfo.a(w6.c_2.c()) != null){
            try {
                activity.appUpdateManager.c(appUpdateInfo, activity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (showToastOnNoUpdate) {
            Toast.makeText(activity,"No updates available",Toast.LENGTH_SHORT).show();
        }
        // This runs after both branches, so the dialog closes even when starting the update throws
        // SendIntentException.
        activity.updateProgress.dismiss();
    }
}
