/*
 * Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManager (minified w6.b_2). Updates are
 * not rebuilt: the update check b() [getAppUpdateInfo] finds no update (availability 1, install status 0), handed
 * to the task's success listeners on the main thread; nothing downloads, so no install state is ever reported.
 */
package w6;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.install.model.InstallStatus;

import d7.a_2;
import f7.n_2;

public final class b_2 {
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    /** [completeUpdate()]: nothing was downloaded, so there is nothing to install. */
    public void a() {
    }

    /** [getAppUpdateInfo()] */
    public n_2 b() {
        return n_2.forResult(new w6.a_2(w6.a_2.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN));
    }

    /** [startUpdateFlowForResult(AppUpdateInfo, FLEXIBLE, Activity, 43)]: there is no update to start. */
    public boolean c(w6.a_2 appUpdateInfo, Activity activity) throws IntentSender.SendIntentException {
        return false;
    }

    /** [registerListener(InstallStateUpdatedListener)] */
    public void d(a_2 listener) {
    }

    /** [unregisterListener(InstallStateUpdatedListener)] */
    public void e(a_2 listener) {
    }
}
