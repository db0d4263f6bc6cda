/*
 * Carries either an error text or the parsed LoginRoot back to the code that started a Google
 * sign-in.
 */
package callbacks;

import liveline.ipl2021.HncApi.LoginRoot;

/**
 * Result of googleSignIn: onLoginError(message) on an HTTP error or a failed request, onLoginResponse(root) with the
 * server's reply.
 */
public interface GoogleLoginListener {
    void onLoginError(String message);

    void onLoginResponse(LoginRoot root);
}
