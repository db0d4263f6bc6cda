/*
 * Click listener for the back control in WebViewActivity that acts like the system back key by
 * calling onBackPressed.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.activity.WebViewActivity;

public final class WebViewBackListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewBackListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
