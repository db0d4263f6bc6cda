/*
 * Drives the home fragment (SeriesFragment) inside a bare AppCompatActivity against a local
 * replacement server that answers from JSON files written into a temporary folder before the test.
 * start() writes the match, series and poll files and starts the server, with Retrofit replying on
 * the main thread. The single test then waits for the replies, checks the lists, and clicks each
 * shortcut and a match row through clickAndGet. It then pushes a new match with post() and moves
 * the paused main looper's clock so the periodic reload runs. Its steps build on each other: the
 * count of 3 checked at the end is the one reached after the posted match arrives.
 */
package liveline.ipl2021.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.adapter.CurrentMatchesAdapter;
import app.ui.PollFragment;
import app.ui.SeriesFragment;
import liveline.ipl2021.TestSupport;
import liveline.ipl2021.espnapi.Match;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab shows the current matches (reloaded every 10 s), the first trending series' shortcuts, the
 *  trending series and the poll, and each shortcut and match opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * A fresh folder per test holds the JSON files the server answers from, and it is deleted
     * after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    /**
     * Builds one match whose status field repeats the stage and whose start day ends in the digit
     * id % 10, so match 11 and match 12 get different days; the second team always has an empty
     * score.
     */
    static String match(int id, String stage, String status) {
        return "{\"objectId\":" + id + ",\"title\":\"Match " + id + "\",\"stage\":\"" + stage + "\",\"status\":\"" + stage
                + "\",\"statusText\":\"" + status + "\",\"startTime\":\"2023-04-1" + (id % 10) + "T14:00:00.000Z\","
                + "\"format\":\"T20\",\"series\":{\"objectId\":1345038,\"name\":\"League\"},"
                + "\"teams\":[{\"score\":\"150/4\",\"team\":{\"id\":1,\"name\":\"Alpha\",\"abbreviation\":\"ALP\"}},"
                + "{\"score\":\"\",\"team\":{\"id\":2,\"name\":\"Beta\",\"abbreviation\":\"BET\"}}]}";
    }

    @Before
    public void start() throws Exception {
        File dir = tmp.getRoot();
        // Two matches, one live and one finished; the test expects both as rows of the
        // current-matches list.
        TestSupport.write(dir, "cricinfo/matches.json", "[" + match(11, "LIVE", "ALP need 20 runs") + ","
                + match(12, "FINISHED", "BET won by 5 runs") + "]");
        // The entry with id 1 is listed second, yet the test expects its name and ids as the shown
        // series; the entry with visibility false is the one left out of the two series rows.
        TestSupport.write(dir, "genzai/series.json", "{\"indianSeries\":["
                + "{\"id\":2,\"date\":\"Jan\",\"tournament\":\"Second Cup\",\"tournamentId\":\"200\",\"statsId\":\"20\",\"visibility\":true},"
                + "{\"id\":1,\"date\":\"Mar\",\"tournament\":\"Premier League\",\"tournamentId\":\"1345038\",\"statsId\":\"118721\",\"visibility\":true},"
                + "{\"id\":0,\"date\":\"Dec\",\"tournament\":\"Hidden\",\"tournamentId\":\"300\",\"statsId\":\"30\",\"visibility\":false}],\"intlSeries\":[]}");
        TestSupport.write(dir, "poll/home.json", "{\"visible\":true,\"pollTitle\":\"Who wins?\",\"option1\":\"Alpha\","
                + "\"option2\":\"Beta\",\"option3\":\"-\",\"option4\":\"\",\"1count\":1,\"2count\":1,\"3count\":0,\"4count\":0}");
        // Retrofit is switched to main-thread replies as part of this start, so the fragment's
        // callbacks touch views on the thread Robolectric checks.
        server = MainThreadReplies.startScreens(dir);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void showsMatchesSeriesAndPollAndOpensScreens() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final SeriesFragment home = new SeriesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        // Both adapters are set only after their replies arrive, so the counts below would read a
        // null adapter without this wait.
        TestSupport.waitFor(() -> home.matchesRecycler.getAdapter() != null && home.seriesRecycler.getAdapter() != null
                && home.seriesLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, home.matchesRecycler.getAdapter().getItemCount());
        assertEquals(2, home.seriesRecycler.getAdapter().getItemCount());
        assertEquals("Premier League", home.seriesName.getText().toString());
        assertEquals(1345038, home.seriesId);
        assertEquals(118721, home.competitionId);
        // The poll is a child fragment of the home fragment, so it is looked up in the home
        // fragment's own manager by its container id.
        Fragment poll = home.getChildFragmentManager().findFragmentById(liveline.ipl2021.R.id.pollContainer);
        assertTrue(poll instanceof PollFragment);
        TestSupport.waitFor(() -> ((PollFragment) poll).pollTitleText.getText().toString().equals("Who wins?"));

        Intent intent = clickAndGet(host, home.getView().findViewById(liveline.ipl2021.R.id.points));
        assertEquals(PointsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1345038, intent.getIntExtra("seriesId", 0));
        intent = clickAndGet(host, home.getView().findViewById(liveline.ipl2021.R.id.upcoming));
        assertEquals(SeriesMatchShowActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("true", intent.getStringExtra("upcoming"));
        assertEquals(1345038, intent.getIntExtra("seriesId", 0));
        intent = clickAndGet(host, home.getView().findViewById(liveline.ipl2021.R.id.results));
        assertEquals("false", intent.getStringExtra("upcoming"));
        intent = clickAndGet(host, home.getView().findViewById(liveline.ipl2021.R.id.stats));
        assertEquals(StatListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(118721, intent.getIntExtra("cid", 0));

        // Rows exist only after the list is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null for position 0.
        home.matchesRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        home.matchesRecycler.layout(0, 0, 1080, home.matchesRecycler.getMeasuredHeight());
        View row = home.matchesRecycler.findViewHolderForAdapterPosition(0).itemView;
        intent = clickAndGet(host, row.findViewById(liveline.ipl2021.R.id.layout));
        assertEquals(ScoreBoardLiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(11, intent.getIntExtra("matchId", 0));

        // A new live match reaches the list with the next 10-s reload
        post("cricinfo/_data/matches", match(13, "LIVE", "BET need 9 runs"));
        // Robolectric's main looper is paused, so the reload scheduled 10 s ahead runs only when
        // its clock is moved on by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestSupport.waitFor(() -> home.matchesRecycler.getAdapter().getItemCount() == 3);

        // A match without status text is an upcoming one: a reused row says so and opens it
        CurrentMatchesAdapter adapter = (CurrentMatchesAdapter) home.matchesRecycler.getAdapter();
        // match() always writes statusText as a string, so the null case has to be set on the
        // parsed object.
        Match quiet = new Gson().fromJson(match(14, "SCHEDULED", ""), Match.class);
        quiet.statusText = null;
        adapter.matches.add(quiet);
        // Row 0's view is bound again to position 3, the added match, so the row that is checked
        // is a reused one.
        View reused = ScreenRows.rebound(home.matchesRecycler, 0, 3);
        assertEquals("Match yet to begin", ((android.widget.TextView) reused.findViewById(liveline.ipl2021.R.id.statusText)).getText().toString());
        intent = clickAndGet(host, reused.findViewById(liveline.ipl2021.R.id.layout));
        assertEquals(14, intent.getIntExtra("matchId", 0));
        assertEquals("upcoming", intent.getStringExtra("type"));
        // Taken out again so the adapter is back to the three fetched matches that the last
        // assertion counts.
        adapter.matches.remove(quiet);
        // Once its view goes (the fragment detached), the reload stops: a later match is not fetched.
        host.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        post("cricinfo/_data/matches", match(14, "LIVE", "ALP need 3 runs"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The sleep leaves time for any request already in flight on OkHttp's threads to answer,
        // and the idle that follows runs whatever reply it posted; a count still at 3 shows that
        // none arrived.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.matchesRecycler.getAdapter().getItemCount());
    }

    /**
     * Clicks the view and takes the intent it started. getNextStartedActivity removes that intent
     * from the queue, so each call sees only its own click, and a click that starts nothing fails
     * the null check.
     */
    private static Intent clickAndGet(AppCompatActivity host, View view) {
        assertNotNull(view);
        view.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private void post(String path, String json) throws Exception {
        // The server root is the cricinfo.url property with "cricinfo/" removed; the path passed
        // in adds that segment back together with the _data endpoint that takes new records.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("cricinfo.url").replace("cricinfo/", "") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Integer division keeps only the hundreds digit, so any 2xx passes: 201 / 100 * 100 is
        // 200, while 404 gives 400.
        assertEquals(200, c.getResponseCode() / 100 * 100);
        c.disconnect();
    }
}
