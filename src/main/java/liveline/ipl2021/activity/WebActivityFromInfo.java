/*
 * Shows a web page whose address comes from the "webLink" extra, loading it only for http or
 * https. A stored dark-mode flag picks the background color. ProgressChromeClient drives the
 * progress animation. The inner chrome client moves full-screen video into the window's decor view
 * and later restores the earlier system UI flags and orientation. Back presses, from the system or
 * the on-screen button, walk back through WebView history before closing.
 */
package liveline.ipl2021.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;

import liveline.ipl2021.R;
import liveline.ipl2021.miscellaneous.InAppWebViewClient;

public class WebActivityFromInfo extends AppCompatActivity {
    public ImageView backButton;
    public WebView webView;
    public LottieAnimationView progressBar;

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Also stores the WebView's history in the bundle so its pages survive activity
        // recreation.
        webView.saveState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so the saved history is applied to the view that onCreate has just
        // created and loaded.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_from_info);
        backButton = findViewById(R.id.backBtn);
        webView = findViewById(R.id.webView);
        SharedPreferences preferences = getSharedPreferences("DarkMode", MODE_PRIVATE);
        // An unset flag counts as dark mode here.
        boolean isDarkMode = preferences.getBoolean("isDarkMode", true);
        if (isDarkMode) {
            webView.setBackgroundColor(getResources().getColor(R.color.app_bg));
        } else {
            webView.setBackgroundColor(getResources().getColor(R.color.bluish));
        }
        progressBar = findViewById(R.id.progressBar);
        String link = getIntent().getStringExtra("webLink");
        webView.getSettings().setAllowFileAccess(false);
        // A null link, or any scheme other than http or https (such as file:), leaves the view
        // empty.
        if (isWebLink(link)) {
            webView.loadUrl(link);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new InAppWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient(this));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private static boolean isWebLink(String link) {
        if (link == null) {
            return false;
        }
        String scheme = Uri.parse(link.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * customView is non-null exactly while page content is shown full screen; the other fields
     * keep what must be restored afterwards.
     */
    public class CustomViewChromeClient extends WebChromeClient {
        public View customView;
        public int originalOrientation;
        public int originalSystemUiVisibility;
        public CustomViewCallback customViewCallback;

        @Override
        public final void onShowCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (customView != null) {
                // This hides the view already on screen and notifies its stored callback; the
                // incoming view is never added.
                onHideCustomView();
                return;
            }
            customView = view;
            Activity owner = WebActivityFromInfo.this;
            // Captured before the flags and orientation change, so onHideCustomView can put them
            // back.
            originalSystemUiVisibility = owner.getWindow().getDecorView().getSystemUiVisibility();
            originalOrientation = owner.getRequestedOrientation();
            customViewCallback = callback;
            // Assumes the decor view is a FrameLayout; the added view covers the whole window.
            FrameLayout decor = (FrameLayout) owner.getWindow().getDecorView();
            decor.addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            owner.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        @Override
        public final Bitmap getDefaultVideoPoster() {
            // Returns the poster only while a custom view is showing, and null otherwise.
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(WebActivityFromInfo.this.getApplicationContext().getResources(), R.drawable.video_poster);
        }

        @Override
        public final void onHideCustomView() {
            // Expects onShowCustomView to have run first, since the stored callback is used below
            // without a null check.
            Activity owner = WebActivityFromInfo.this;
            ((FrameLayout) owner.getWindow().getDecorView()).removeView(customView);
            // Clearing this lets the next onShowCustomView proceed instead of taking the
            // early-exit path.
            customView = null;
            owner.getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);

            //Reset the user's original orientation
            owner.setRequestedOrientation(originalOrientation);

            //Notify the webChromeClient that the request was completed
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }

    @Override
    public final void onBackPressed() {
        if(webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
