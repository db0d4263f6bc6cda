/*
 * Shows the activity's progress animation while load progress is below 100 and hides it at 100,
 * and inherits the outer activity's full-screen video handling.
 */
package liveline.ipl2021.activity;

import android.view.View;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebActivityFromInfo.CustomViewChromeClient {

    public final WebActivityFromInfo activity;

    public ProgressChromeClient(WebActivityFromInfo activity) {
        // The parent is an inner class, so its constructor needs the enclosing activity instance
        // supplied this way.
        activity.super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if(newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
