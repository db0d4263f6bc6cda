/*
 * Opens PostActivity from ProfileActivity when the bound view is tapped. The intent carries no
 * extras, so nothing from the profile is passed along.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.PostActivity;
import liveline.ipl2021.activity.ProfileActivity;

public final class ProfilePostClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfilePostClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, PostActivity.class));
    }
}
