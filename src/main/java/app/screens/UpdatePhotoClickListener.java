/*
 * Turns a click into an ACTION_GET_CONTENT request limited to image types and launches it through
 * the given activity's photoPickerLauncher, so that activity receives the picked image.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.ProfileActivity;

/**
 * Opens the image picker; ProfileActivity.photoPickerLauncher uploads the picked image.
 */
public final class UpdatePhotoClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public UpdatePhotoClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.photoPickerLauncher.launch(intent);
    }
}
