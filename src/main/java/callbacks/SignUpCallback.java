/*
 * Returns the parsed SignUpRoot on success; the failure method carries no message.
 */
package callbacks;

import liveline.ipl2021.HncApi.SignUpRoot;

/**
 * Result of signUp and updateUserName. onSignUpFailed is told of an HTTP error or a failed request.
 */
public interface SignUpCallback {
    void onSignUpResponse(SignUpRoot response);

    void onSignUpFailed();
}
