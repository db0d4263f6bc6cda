/*
 * Saves an edited username. onClick refuses an empty input with a toast. Otherwise it shows the
 * upload dialog and sends the activity's email and the new name to updateUserName. The activity's
 * usernameCallback receives the result.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import liveline.ipl2021.activity.ProfileActivity;
import liveline.ipl2021.miscellaneous.HncApiClient;

public final class ProfileUsernameSaveListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public ProfileUsernameSaveListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only a fully empty string is refused; a name of spaces alone is sent.
        if (activity.usernameInput.getText().toString().equals("")) {
            Toast.makeText(activity, "Enter your username", Toast.LENGTH_SHORT).show();
        } else {
            activity.usernameUploadDialog.show();
            HncApiClient apiClient = activity.profileRepository;
            String email = activity.email;
            String username = activity.usernameInput.getText().toString();
            apiClient.updateUserName(activity.usernameCallback, email, username);
        }
    }
}
