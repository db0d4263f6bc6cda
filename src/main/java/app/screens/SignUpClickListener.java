/*
 * Sends a sign-up request from the SignUpActivity's form. onClick checks that the email, password
 * and username fields are filled and that the password is long enough. If so, it shows the
 * progress dialog, keeps the email on the activity as pendingEmail, and calls HncApiClient.signUp.
 * The activity's signUpListener receives the outcome.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import liveline.ipl2021.activity.SignUpActivity;
import liveline.ipl2021.miscellaneous.HncApiClient;

public final class SignUpClickListener implements View.OnClickListener {

    public final SignUpActivity activity;

    public SignUpClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A field counts as missing only when its text is exactly empty.
        if (activity.emailField.getText().toString().equals("") ||
                activity.passwordField.getText().toString().equals("") ||
                activity.userNameField.getText().toString().equals("")) {
            Toast.makeText(activity, "Fill every field first", Toast.LENGTH_SHORT).show();
        } else if (activity.passwordField.getText().toString().length() < 6) {
            Toast.makeText(activity, "Password must be more than 6 letters", Toast.LENGTH_SHORT).show();
        } else {
            activity.progressDialog.show();
            activity.pendingEmail = activity.emailField.getText().toString();
            // The value sent as the device id is the current epoch time in milliseconds, as a
            // string.
            String deviceId = String.valueOf(System.currentTimeMillis());
            new HncApiClient().signUp(
                    activity.signUpListener,
                    activity.userNameField.getText().toString(),
                    activity.pendingEmail,
                    activity.passwordField.getText().toString(),
                    deviceId);
        }
    }
}
