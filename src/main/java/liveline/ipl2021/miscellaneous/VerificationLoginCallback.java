/*
 * Turns the outcome of one verification request into LoginListener calls. Each instance holds only
 * the listener and is made for one enqueued call.
 */
package liveline.ipl2021.miscellaneous;

import liveline.ipl2021.HncApi.LoginRoot;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import callbacks.LoginListener;

/**
 * Login callback. A successful response goes to onLoginSuccess; both a non-success status and a
 * transport failure end in onLoginFailed with no reason attached.
 */
public final class VerificationLoginCallback implements Callback<LoginRoot> {
    /**
     * Set once by the constructor and read by both callback methods.
     */
    public final LoginListener listener;

    public VerificationLoginCallback(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<LoginRoot> call, Response<LoginRoot> response) {
        if (response.isSuccessful()) {
            // On a 2xx with an empty response the body is null, and it is passed on without a
            // check.
            LoginRoot loginRoot = response.body();
            this.listener.onLoginSuccess(loginRoot);
            // Returning here stops a success from also reporting a failure.
            return;
        }
        this.listener.onLoginFailed();
    }

    @Override
    public final void onFailure(Call<LoginRoot> call, Throwable t) {
        // The Throwable is dropped, so the listener cannot log the cause of a network or
        // conversion error.
        this.listener.onLoginFailed();
    }
}
