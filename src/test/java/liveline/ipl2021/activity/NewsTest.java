/*
 * Tests the news screen under Robolectric against a local HTTP server. start writes JSON feed
 * fixtures into a temporary folder and serves them through TestSupport. Each test then adds a
 * NewsFragment to a bare activity, waits for the adapter count and reads row titles through the
 * PredictionTest helpers. The last test instead serves raw RSS XML from its own server and passes
 * its address through the rss.url system property. Whichever path a test takes must set the server
 * field so that stop can shut it down, and it installs Picasso and resets
 * RequestQueueSingleton.instance before the fragment is created.
 */
package liveline.ipl2021.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.ui.NewsFragment;
import liveline.ipl2021.R;
import liveline.ipl2021.TestSupport;
import liveline.ipl2021.models.NewsModel;
import network.RequestQueueSingleton;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news list merged from the three RSS feeds (newest first, each article once, however many, also on a
 *  device in another language), an article in the reader, and a failing feed or an item without a date that leaves
 *  the others listed. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    private static String item(String title, String date, String text) {
        return ("{'title':'" + title + "','link':'https://news.example/" + title.replace(' ', '-') + "','author':'Desk',"
                + "'date':'" + date + "','image':'http://127.0.0.1:9/" + title.replace(' ', '-') + ".jpg',"
                + "'paragraphs':['" + text + "','Second paragraph of " + title + ".']}").replace('\'', '"');
    }

    /**
     * Joins the items with commas inside the items array, so calling it with no items gives an
     * empty array.
     */
    private static String feed(String... items) {
        return "{\"title\":\"Feed\",\"link\":\"https://feed.example/\",\"items\":[" + String.join(",", items) + "]}";
    }

    /**
     * The dates interleave the feeds, so a merge that keeps newest first has to mix them rather
     * than append one feed after another. With the third feed there are nine items in all; without
     * it, no crickettimes file is written.
     */
    private void start(boolean withThirdFeed) throws Exception {
        File dir = tmp.getRoot();
        TestSupport.write(dir, "rss/crictracker.com.json", feed(item("Tracker one", "2026-12-10T10:00:00Z", "Tracker one text."),
                item("Tracker two", "2026-12-08T10:00:00Z", "Tracker two text.")));
        TestSupport.write(dir, "rss/cricfit.com.json", feed(item("Fit one", "2026-12-09T10:00:00Z", "Fit one text."),
                item("Fit two", "2026-12-07T10:00:00Z", "Fit two text.")));
        if (withThirdFeed) {
            TestSupport.write(dir, "rss/crickettimes.com.json", feed(item("Times one", "2026-12-11T10:00:00Z", "Times one text."),
                    item("Times two", "2026-12-04T10:00:00Z", "Two."), item("Times three", "2026-12-03T10:00:00Z", "Three."),
                    item("Times four", "2026-12-02T10:00:00Z", "Four."), item("Times five", "2026-12-01T10:00:00Z", "Five.")));
        }
        server = TestSupport.startServer(dir);
        TestSupport.installPicasso();
        RequestQueueSingleton.instance = null;
    }

    /**
     * Captured when the test instance is created, before a test changes the default, so stop can
     * put it back.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void stop() {
        Locale.setDefault(locale);
        // The null check covers a test that fails before any server is assigned.
        if (server != null) server.stop(0);
    }

    private static NewsFragment showNews(AppCompatActivity host) {
        NewsFragment news = new NewsFragment();
        // commitNow attaches the fragment synchronously, so its adapter and recycler exist before
        // waitFor polls them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        return news;
    }

    /**
     * Reads the R.id.Title text of each row, from zero up to the adapter's current item count.
     */
    private static List<String> titles(NewsFragment news) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < news.newsAdapter.getItemCount(); i++) {
            titles.add(PredictionTest.text(PredictionTest.row(news.newsRecycler, i), R.id.Title));
        }
        return titles;
    }

    @Test
    public void feedsMergeAndAnArticleOpens() throws Exception {
        start(true);
        // A German default locale checks that the dates still parse and sort when the device
        // language is not English.
        Locale.setDefault(Locale.GERMANY);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final NewsFragment news = showNews(host);
        // Expected order by date: Times one (12-11), Tracker one (12-10), Fit one (12-09), Tracker
        // two (12-08), Fit two (12-07), then Times two to five (12-04 to 12-01).
        TestSupport.waitFor(() -> news.newsAdapter.getItemCount() >= 9);
        // nine articles, each once: the ninth row shows the ninth article
        assertEquals(Arrays.asList("Times one", "Tracker one", "Fit one", "Tracker two", "Fit two", "Times two", "Times three",
                "Times four", "Times five"), titles(news));
        assertTrue(!PredictionTest.text(PredictionTest.row(news.newsRecycler, 0), R.id.Pub).isEmpty());
        assertEquals(View.GONE, news.progressView.getVisibility());

        // A row opens the reader with the article's title, image and text
        PredictionTest.row(news.newsRecycler, 2).findViewById(R.id.newsClick).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Fit one", open.getStringExtra("newsTitle"));
        assertEquals("http://127.0.0.1:9/Fit-one.jpg", open.getStringExtra("webImg"));

        WebViewActivity reader = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        assertEquals("Fit one", reader.newsTitleView.getText().toString());
        String html = shadowOf(reader.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>Fit one text.</p><p>Second paragraph of Fit one.</p>"));
        // The image reaches the reader only as the webImg extra, not as an img tag in the HTML.
        assertTrue(html, !html.contains("<img"));
        reader.findViewById(R.id.backBtn).performClick();
        assertTrue(reader.isFinishing());

        // An item without a time sorts after the dated ones, which stay newest first.
        List<NewsModel> mixed = new ArrayList<>(Arrays.asList(new NewsModel("Old", "", "", "", 1000L, ""), new NewsModel(),
                new NewsModel("New", "", "", "", 2000L, "")));
        Collections.sort(mixed, NewsModel.comparator);
        assertEquals(Arrays.asList("New", "Old", null), Arrays.asList(mixed.get(0).getTitle(), mixed.get(1).getTitle(), mixed.get(2).getTitle()));
    }

    @Test
    public void aFailingFeedLeavesTheOthers() throws Exception {
        start(false);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final NewsFragment news = showNews(host);
        TestSupport.waitFor(() -> news.newsAdapter.getItemCount() >= 4);
        // After four rows arrive, waitFor is called with an always-true condition between 20 ms
        // sleeps for half a second. Any rows added late would then appear before the exact list is
        // checked.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            TestSupport.waitFor(() -> true);
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList("Tracker one", "Fit one", "Tracker two", "Fit two"), titles(news));
    }

    @Test
    public void anItemWithoutDateLeavesTheRest() throws Exception {
        // one feed as a site may write it: an item with no date, then a dated one
        String rss = "<?xml version=\"1.0\"?><rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\">"
                + "<channel><item><title>No date</title><link>https://news.example/a</link>"
                + "<content:encoded><![CDATA[<p>Undated.</p>]]></content:encoded></item>"
                + "<item><title>Dated</title><link>https://news.example/b</link><dc:creator>Desk</dc:creator>"
                + "<pubDate>Thu, 10 Dec 2026 10:00:00 +0000</pubDate>"
                + "<content:encoded><![CDATA[<p>Dated text.</p>]]></content:encoded>"
                + "</item></channel></rss>";
        // Port 0 lets the system choose a free port, which is read back for rss.url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Only the crictracker feed path gets a body; every other feed gets a 404, where -1
            // means no response body follows.
            byte[] body = ex.getRequestURI().getPath().equals("/crictracker.com/feed/") ? rss.getBytes(StandardCharsets.UTF_8) : new byte[0];
            ex.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.setProperty("rss.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        TestSupport.installPicasso();
        RequestQueueSingleton.instance = null;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final NewsFragment news = showNews(host);
        TestSupport.waitFor(() -> news.newsAdapter.getItemCount() >= 1);
        // The undated item is left out, and the dated one is still listed.
        assertEquals(Arrays.asList("Dated"), titles(news));
    }
}
