package app.ui;

import http.ResponseCallbacks.RatingDialogCallback;

/**
 * News request errors are dropped. Nothing is shown and nothing is retried.
 */
public  final class NewsErrorCallback implements RatingDialogCallback {
    @Override
    public void onErrorResponse() {
    }
}
