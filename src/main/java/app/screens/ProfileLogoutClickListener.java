package app.screens;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.MainActivity;
import liveline.ipl2021.activity.ProfileActivity;

public final class ProfileLogoutClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileLogoutClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        o5.f_2 onSuccess = new o5.f_2() {
            @Override
            public final void b(Object obj) {
                // This runs only inside onSuccess, which is handed to d().e on the next line.
                activity.getSharedPreferences("UUID", 0).edit().clear().apply();
                Intent intent = new Intent(activity, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP: activities above MainActivity in the back stack are
                // finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        };
        activity.googleSignInHelper.d().e(onSuccess);
    }
}
