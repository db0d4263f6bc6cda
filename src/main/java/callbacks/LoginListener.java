/*
 * Callback for the account calls: only success carries data, and a failure passes nothing, not
 * even a message.
 */
package callbacks;

import liveline.ipl2021.HncApi.LoginRoot;

/**
 * Result of forgetPassword, verifyAndLogin and resendCode. onLoginFailed is told of an HTTP error or a failed
 * request.
 */
public interface LoginListener {
    void onLoginSuccess(LoginRoot loginRoot);

    void onLoginFailed();
}
