/*
 * Displays a news article passed in through the intent: a header image loaded with Picasso, a
 * title, and an HTML body shown in a WebView. The body arrives as markup in the "webUrl" extra. It
 * is rewritten and passed through cleanHtml, then loaded as data. A stored dark-mode flag picks
 * the background, and in light mode it also swaps white inline text for black. When the ADS
 * preference allows it, a banner loader is scheduled three seconds later.
 */
package liveline.ipl2021.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import liveline.ipl2021.R;
import liveline.ipl2021.miscellaneous.InAppWebViewClient;

import app.screens.WebViewBackListener;
import app.screens.WebViewNoOpLongClickListener;
import app.screens.WebViewBannerLoader;

import com.squareup.picasso.Picasso;

public class WebViewActivity extends AppCompatActivity {

    public WebView webView;
    public ImageView webImage, backButton;
    public LinearLayout adContainer;
    public FrameLayout adLayout;
    public ProgressBar progressBar;
    public TextView newsTitleView;

    // strip tags from html
    public static String cleanHtml(String cleanTheseTags) {
        // Each block repeatedly cuts the first marker through its terminator until none remain; an
        // unterminated marker stops that block and leaves the rest of the text as it is.
        if(cleanTheseTags.contains("<a")) {
            while (cleanTheseTags.contains("<a")) {
                try {
                    int startIndex = cleanTheseTags.indexOf("<a");
                    int endIndex = cleanTheseTags.indexOf(">", startIndex);
                    // A leading minus sign in the number's text catches the -1 that indexOf gives
                    // when no terminator follows.
                    if (!String.valueOf(endIndex).startsWith("-")) {
                        // For "x<a href='y'>z", start is 1 and end is 12, so "<a href='y'>" is
                        // cut, leaving "xz". A closing "</a>" never matches, and tags such as
                        // "<abbr" are also stripped.
                        String cleanText = cleanTheseTags.substring(startIndex, endIndex+1);
                        // replace drops every identical copy at once, so the loop only repeats for
                        // tags whose text differs.
                        cleanTheseTags = cleanTheseTags.replace(cleanText, "");
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if(cleanTheseTags.contains("<section")) {
            while (cleanTheseTags.contains("<section")) {
                try {
                    int startIndex = cleanTheseTags.indexOf("<section");
                    int endIndex = cleanTheseTags.indexOf("</section>", startIndex);
                    if (!String.valueOf(endIndex).startsWith("-")) {
                        // The +10 is the length of "</section>", so the whole section and its
                        // content go, not just the opening tag.
                        String cleanText = cleanTheseTags.substring(startIndex, endIndex+10);
                        cleanTheseTags = cleanTheseTags.replace(cleanText, "");
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if(cleanTheseTags.contains("<p>The post")) {
            while (cleanTheseTags.contains("<p>The post")) {
                try {
                    // Whole paragraphs starting "<p>The post" are dropped; the +4 covers "</p>".
                    int startIndex = cleanTheseTags.indexOf("<p>The post");
                    int endIndex = cleanTheseTags.indexOf("</p>", startIndex);
                    if (!String.valueOf(endIndex).startsWith("-")) {
                        String cleanText = cleanTheseTags.substring(startIndex, endIndex+4);
                        cleanTheseTags = cleanTheseTags.replace(cleanText, "");
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if(cleanTheseTags.contains("&#")) {
            while (cleanTheseTags.contains("&#")) {
                try {
                    // Numeric character references such as "&#8217;" are deleted rather than
                    // decoded, so the characters they encode vanish from the text.
                    int startIndex = cleanTheseTags.indexOf("&#");
                    int endIndex = cleanTheseTags.indexOf(";", startIndex);
                    if (!String.valueOf(endIndex).startsWith("-")) {
                        String cleanText = cleanTheseTags.substring(startIndex, endIndex+1);
                        cleanTheseTags = cleanTheseTags.replace(cleanText, "");
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Only the closing "]]>" sequence is removed; an opening "<![CDATA[" would stay in the
        // text.
        return cleanTheseTags.replace("]]>", "");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);
        webImage = findViewById(R.id.webImg);
        backButton = findViewById(R.id.backBtn);
        adContainer = findViewById(R.id.adView);
        progressBar = findViewById(R.id.progressBar);
        newsTitleView = findViewById(R.id.newsTitle);
        adLayout = findViewById(R.id.constraint).findViewById(R.id.adLayout);
        webView.getSettings().setJavaScriptEnabled(true);

        String img = getIntent().getStringExtra("webImg");
        Picasso.get().load(img).into(webImage);
        newsTitleView.setText(getIntent().getStringExtra("newsTitle"));

        Log.d("jdoe", getIntent().getStringExtra("webUrl"));
        webView.setWebViewClient(new InAppWebViewClient());
        // The "webUrl" extra must be present and must hold markup. Every '#' becomes '*', and '#'
        // matches literally in this regex.
        String html = getIntent().getStringExtra("webUrl").replaceAll("#", "*");
        // Removes every "htmls" substring and turns ">/p>" into ">" before tag cleaning.
        String finalHtml = cleanHtml(html.replace("htmls", "").replace(">/p>", ">"));
        try {
            SharedPreferences preferences = getSharedPreferences("DarkMode", MODE_PRIVATE);
            // Unlike WebActivityFromInfo, an unset flag means light mode here.
            boolean isDarkMode = preferences.getBoolean("isDarkMode", false);
            if (isDarkMode) {
                webView.setBackgroundColor(getResources().getColor(R.color.app_bg));
                webView.loadDataWithBaseURL("", finalHtml, "text/html", "UTF-8", "");
            } else {
                webView.setBackgroundColor(getResources().getColor(R.color.bluish));
                // Only the exact unspaced text "color:white;" is swapped; for example, "color:
                // white;" stays white.
                String lightHtml = finalHtml.replace("color:white;","color:black;");
                webView.loadDataWithBaseURL("", lightHtml, "text/html", "UTF-8", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs cleanHtml again just for the log, on the text without the light-mode swap.
        Log.d("jdoe", cleanHtml(finalHtml));
        // Hidden at once, not when loading completes.
        progressBar.setVisibility(View.GONE);
        webView.setOnLongClickListener(new WebViewNoOpLongClickListener());
        webView.setLongClickable(false);
        backButton.setOnClickListener(new WebViewBackListener(this));

        try {
            boolean adBool = getSharedPreferences("ADS", MODE_PRIVATE).getBoolean("adBool", false);
            if(adBool) {
                // A 3000 ms delay; the Handler binds to the main looper because onCreate runs on
                // the main thread.
                new Handler().postDelayed(new WebViewBannerLoader(this), 3000);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
