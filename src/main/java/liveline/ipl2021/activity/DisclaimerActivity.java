/*
 * Shows HTML text passed in the intent inside a WebView, under a title taken from the "type"
 * extra. onCreate treats the "webUrl" extra as page markup, not as an address, and rewrites it. It
 * picks the background and text colour from the "DarkMode" preference and loads the markup with
 * loadDataWithBaseURL. Long presses on the page are turned off, and the back button gets
 * DisclaimerBackClickListener.
 */
package liveline.ipl2021.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.screens.DisclaimerBackClickListener;
import app.screens.DisclaimerNoOpLongClickListener;

import androidx.appcompat.app.AppCompatActivity;

import liveline.ipl2021.R;
import liveline.ipl2021.miscellaneous.InAppWebViewClient;

public class DisclaimerActivity extends AppCompatActivity {
    public WebView webView;
    public ImageView backButton;
    public TextView textView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        webView = findViewById(R.id.webView);
        backButton = findViewById(R.id.backBtn);
        textView = findViewById(R.id.textView);

        webView.getSettings().setJavaScriptEnabled(true);
        // The background is set here and again in each branch below. The dark branch uses the same
        // app_bg colour; the light branch replaces it.
        webView.setBackgroundColor(getResources().getColor(R.color.app_bg));

        textView.setText(getIntent().getStringExtra("type"));

        Log.d("devuser",getIntent().getStringExtra("webUrl"));
        webView.setWebViewClient(new InAppWebViewClient());



        // Every "#" becomes "*" and every "htmls" substring is removed before the text is used as
        // markup.
        String text = getIntent().getStringExtra("webUrl").replaceAll("#","*").replace("htmls","");
        Log.d("devuser",text);
        SharedPreferences preferences = getSharedPreferences("DarkMode", MODE_PRIVATE);
        // A missing preference counts as dark mode. MainActivity writes true to this key on the first
        // launch.
        if (preferences.getBoolean("isDarkMode", true)) {
            webView.setBackgroundColor(getResources().getColor(R.color.app_bg));

            webView.loadDataWithBaseURL("", text, "text/html", "UTF-8", "");
        } else {
            webView.setBackgroundColor(getResources().getColor(R.color.bluish));
            // Only the exact substring "color:white;" is changed. White written any other way
            // stays white on the bluish background.
            text =text.replace("color:white;","color:black;");

            webView.loadDataWithBaseURL("", text, "text/html", "UTF-8", "");
        }
        webView.setOnLongClickListener(new DisclaimerNoOpLongClickListener());
        webView.setLongClickable(false);

        backButton.setOnClickListener(new DisclaimerBackClickListener(this));
    }
}
