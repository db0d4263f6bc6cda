package liveline.ipl2021.miscellaneous;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// Keeps every followed link inside the same WebView.
public final class InAppWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl marks the navigation as handled, so the page loads once in
        // this view.
        view.loadUrl(url);
        return true;
    }
}
