package callbacks;

import liveline.ipl2021.HncApi.LoginRoot;

/**
 * Result of googleSignIn: a(message) on an HTTP error or a failed request, b(root) with the server's reply.
 */
public interface GoogleLoginListener {
    void a(String message);

    void b(LoginRoot root);
}
