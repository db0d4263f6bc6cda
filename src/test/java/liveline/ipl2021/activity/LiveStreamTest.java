/*
 * Opens the match info fragment in a bare host activity for match 701 or 702, whose live link
 * comes from records written to a temporary folder and served by the replacement server. tapLive()
 * waits for the live layout, clicks the live button and returns the intent it started. Each test
 * then feeds that intent to the real browser or player activity. The server and Retrofit's
 * main-thread platform are set up per test and restored in stop().
 */
package liveline.ipl2021.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.sun.net.httpserver.HttpServer;

import app.ui.InfoFragment;
import liveline.ipl2021.R;
import liveline.ipl2021.TestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Match info's live-stream link (from the Airtable records) opens the in-app browser for a web link and
 *  the YouTube player, with the video id, for a YouTube link; after the Unity ad fails. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Each record's Name is a match id: info(701) is expected to pick the web link and
        // info(702) the other one.
        TestSupport.write(tmp.getRoot(), "airtable/LiveLinks.json", ("{'records':["
                + "{'id':'r1','createdTime':'2026-01-01T00:00:00.000Z','fields':{'Name':'701','url':'https://stream.example/live/inside','visibility':'true'}},"
                + "{'id':'r2','createdTime':'2026-01-01T00:00:00.000Z','fields':{'Name':'702','url':'abcdefghijkyoutube','visibility':'true'}}]}")
                .replace('\'', '"'));
        server = MainThreadReplies.startScreens(tmp.getRoot());
    }

    @After
    public void stop() throws Exception {
        // Retrofit's original platform goes back first, so later tests in the same JVM that expect
        // replies on OkHttp's threads get it.
        MainThreadReplies.uninstall();
        server.stop(0);
    }

    /** Match info of a match in a host screen, once the live records have arrived. */
    private static AppCompatActivity info(int matchId) throws Exception {
        // The fragment is added with no arguments, so the match and series ids can reach it only
        // through the host activity's intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class)
                .putExtra("matchId", matchId).putExtra("seriesId", 9);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InfoFragment(), "info").commitNow();
        return host;
    }

    private static Intent tapLive(AppCompatActivity host) throws Exception {
        final View live = host.findViewById(R.id.liveLayout);
        // The live layout shows only once the records have been fetched; a click before that would
        // start nothing.
        TestSupport.waitFor(() -> live.getVisibility() == View.VISIBLE);
        host.findViewById(R.id.liveBtn).performClick();
        // peekNextStartedActivity leaves the intent in place while waiting, and
        // getNextStartedActivity then takes it off the queue.
        TestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void webLinkOpensTheBrowserScreen() throws Exception {
        AppCompatActivity host = info(701);
        Intent open = tapLive(host);
        assertEquals(WebActivityFromInfo.class.getName(), open.getComponent().getClassName());
        // The record's link ends in one more path segment; the expected extra stops at the slash
        // before it.
        assertEquals("https://stream.example/live/", open.getStringExtra("webLink"));

        // Built from the started intent, so the activity reads the same extras the info screen put
        // there.
        WebActivityFromInfo browser = Robolectric.buildActivity(WebActivityFromInfo.class, open).setup().get();
        assertEquals("https://stream.example/live/", shadowOf(browser.webView).getLastLoadedUrl());
        // Full-screen video gets its poster from the drawable pinned at 2130837573
        WebChromeClient chrome = shadowOf(browser.webView).getWebChromeClient();
        // A plain view and an empty callback are enough to enter full-screen mode before the
        // poster is asked for.
        chrome.onShowCustomView(new View(browser), () -> { });
        assertNotNull(chrome.getDefaultVideoPoster());
    }

    @Test
    public void youTubeLinkOpensThePlayerWithTheVideo() throws Exception {
        AppCompatActivity host = info(702);
        Intent open = tapLive(host);
        assertEquals(YtPlayerActivity.class.getName(), open.getComponent().getClassName());
        // The record's url ends in "youtube"; the expected link is the text before that suffix.
        assertEquals("abcdefghijk", open.getStringExtra("link"));

        YtPlayerActivity player = Robolectric.buildActivity(YtPlayerActivity.class, open).setup().get();
        // The player view starts its page once the network is reported; the page's "ready" then loads the video
        player.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The player's web view is nested inside the player view, so it is searched for, and the
        // wait also needs the bridge to be registered on it.
        TestSupport.waitFor(() -> webView(player.youTubePlayerView) != null
                && shadowOf(webView(player.youTubePlayerView)).getJavascriptInterface("YouTubePlayerBridge") != null);
        final WebView page = webView(player.youTubePlayerView);
        ((YouTubePlayerBridge) shadowOf(page).getJavascriptInterface("YouTubePlayerBridge")).sendReady();
        // The player's command to the page shows up as the web view's last loaded URL, so the
        // video id is checked in that string.
        TestSupport.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("loadVideo('abcdefghijk'"));
        assertEquals(View.VISIBLE, player.youTubePlayerView.getVisibility());
    }

    /**
     * Searches depth-first, checking the view itself before its children, and returns the first
     * web view found, or null when the tree has none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
