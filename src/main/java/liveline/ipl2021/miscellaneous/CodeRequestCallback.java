/*
 * Adapts a Retrofit reply to LoginListener and holds the listener for the life of the call. Only
 * the HTTP status decides the branch: any 2xx goes to onLoginSuccess, and the listener must
 * interpret the LoginRoot flags itself.
 */
package liveline.ipl2021.miscellaneous;

import liveline.ipl2021.HncApi.LoginRoot;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import callbacks.LoginListener;

/**
 * Same behaviour as VerificationLoginCallback: a success goes to onLoginSuccess, while a
 * non-success status or a transport failure calls onLoginFailed without a reason.
 */
public final class CodeRequestCallback implements Callback<LoginRoot> {
    public final LoginListener listener;

    public CodeRequestCallback(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call<LoginRoot> call, Response<LoginRoot> response) {
        if (response.isSuccessful()) {
            // The body is handed to the listener unchanged, with no null check first.
            LoginRoot loginRoot = response.body();
            this.listener.onLoginSuccess(loginRoot);
            // Returning here stops a success from also reporting a failure.
            return;
        }
        // Any non-2xx status ends here, and the status code and error body are not passed on.
        this.listener.onLoginFailed();
    }

    @Override
    public final void onFailure(Call<LoginRoot> call, Throwable t) {
        // The Throwable is dropped, so the listener cannot tell a network error from a parse
        // error.
        this.listener.onLoginFailed();
    }
}
