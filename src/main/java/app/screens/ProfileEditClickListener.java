/*
 * Puts the profile screen into username edit mode. It hides the edit button and the username
 * label, and shows the input field and the save button in their place.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.activity.ProfileActivity;

public final class ProfileEditClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public ProfileEditClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.editImageButton.setVisibility(View.GONE);
        activity.usernameText.setVisibility(View.GONE);
        // The input starts with the current username, so the user edits the existing name instead
        // of typing it again.
        activity.usernameInput.setText(activity.usernameText.getText());
        activity.saveButton.setVisibility(View.VISIBLE);
        activity.usernameInput.setVisibility(View.VISIBLE);
    }
}
