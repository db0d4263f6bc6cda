/*
 * Logs the user out from the profile screen. onClick signs out through the activity's
 * googleSignInHelper. Only when that sign-out task succeeds does it clear the "UUID" preferences
 * and return to MainActivity.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

import liveline.ipl2021.activity.MainActivity;
import liveline.ipl2021.activity.ProfileActivity;

public final class ProfileLogoutClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileLogoutClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OnSuccessListener onSuccess = new OnSuccessListener() {
            @Override
            public final void onSuccess(Object result) {
                // This runs only inside onSuccess, which is handed to signOut().addOnSuccessListener below.
                activity.getSharedPreferences("UUID", Context.MODE_PRIVATE).edit().clear().apply();
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so
                // Back does not lead to the logged-out profile.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        };
        // If sign-out fails, the success listener never runs, so the stored preferences and the
        // current screen stay as they are.
        activity.googleSignInHelper.signOut().addOnSuccessListener(onSuccess);
    }
}
