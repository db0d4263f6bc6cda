/*
 * Runs PollFragment against a local HTTP server that TestSupport starts over a temporary folder
 * seeded with poll/home.json. UI changes arrive asynchronously, so they are awaited with
 * TestSupport.waitFor, and the main looper's clock is advanced by hand to fire the periodic
 * refresh. voteChangesCounts is one ordered scenario (load, vote, repeated tap, outside vote,
 * replaced poll). Each step relies on the server counts and the "Poll" preference "selected" that
 * the step before it left behind. DataSnapshot.fetch and DataSnapshot.vote read and change the
 * poll's counts directly, without going through the fragment.
 */
package liveline.ipl2021.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.ui.PollFragment;
import liveline.ipl2021.R;
import liveline.ipl2021.TestSupport;
import liveline.ipl2021.activity.ScoreActivity;
import liveline.ipl2021.activity.TrendingSeries;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The poll shows its options, a vote adds one to the count on the poll server and shows the percentages
 *  with it, a second tap on the same option does not vote again, and a new poll clears the vote. */
@RunWith(RobolectricTestRunner.class)
public class PollTest {
    /**
     * Gives each test a fresh folder, so one test's poll file and votes never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Option 4 is "-", and the test expects that row to be hidden. The counts 12, 9, 4 and 0
        // give the totals behind the percentages checked later.
        TestSupport.write(tmp.getRoot(), "poll/home.json", "{\"visible\":true,\"pollTitle\":\"Who wins?\","
                + "\"option1\":\"Alpha\",\"option2\":\"Beta\",\"option3\":\"Gamma\",\"option4\":\"-\","
                + "\"1count\":12,\"2count\":9,\"3count\":4,\"4count\":0}");
        // post() builds its URL from the "poll.url" system property, which the code expects to
        // point at this server.
        server = TestSupport.startServer(tmp.getRoot());
    }

    @After
    public void stop() {
        // Stops the server at once, so the next test can start its own.
        server.stop(0);
    }

    @Test
    public void voteChangesCounts() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final PollFragment poll = new PollFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, poll).commitNow();

        // The poll loads asynchronously after commitNow, so the test waits for the title instead
        // of asserting straight away.
        TestSupport.waitFor(() -> "Who wins?".contentEquals(poll.pollTitleText.getText()));
        assertEquals(View.VISIBLE, poll.pollLayout.getVisibility());
        assertEquals("Beta", poll.option2Text.getText().toString());
        assertEquals(View.VISIBLE, poll.option3Layout.getVisibility());
        assertEquals(View.GONE, poll.option4Layout.getVisibility());
        // The percentages stay hidden until this device has voted.
        assertEquals(View.GONE, poll.option2PercentText.getVisibility());
        assertEquals(9, poll.option2Count);

        poll.option2Layout.performClick();
        // After the vote the counts are 12, 10, 4 and 0, a total of 26. 10/26 gives 38.46% for
        // option 2, and 12/26 gives 46.15% for option 1, which is checked below.
        TestSupport.waitFor(() -> poll.option2Count == 10 && "38.46%".contentEquals(poll.option2PercentText.getText()));
        assertEquals(10, (int) DataSnapshot.fetch("home").child("2count").getValue(Integer.class));
        // The vote is remembered as the letter of the option ("b" for the second). This stored
        // letter is what later blocks a second vote on it.
        assertEquals("b", host.getSharedPreferences("Poll", Context.MODE_PRIVATE).getString("selected", null));
        assertEquals(View.VISIBLE, poll.option2Check.getVisibility());
        assertEquals(View.GONE, poll.option1Check.getVisibility());
        assertEquals(View.VISIBLE, poll.option2PercentText.getVisibility());
        assertEquals("46.15%", poll.option1PercentText.getText().toString());

        // the same option again: no second vote
        poll.option2Layout.performClick();
        // Nothing should change here, so there is no condition to wait for. A fixed pause lets any
        // stray request finish, and idle() runs what it posted before the count is checked again.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, (int) DataSnapshot.fetch("home").child("2count").getValue(Integer.class));

        // someone else votes: the 5-s refresh shows it
        DataSnapshot.vote("home", "1count");
        // The main looper is paused, so the refresh that runs every five seconds fires only when
        // its clock is advanced. The outside vote raises option 1 from 12 to 13.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.waitFor(() -> poll.option1Count == 13);

        // a new poll: the stored vote goes and the percentages hide
        post("{\"visible\":true,\"pollTitle\":\"Top scorer?\",\"option1\":\"A\",\"option2\":\"B\",\"option3\":\"\","
                + "\"option4\":\"\",\"1count\":0,\"2count\":0,\"3count\":0,\"4count\":0}");
        // Replaces the poll on the server; the next refresh must then drop the stored vote and
        // hide the checks and percentages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.waitFor(() -> "Top scorer?".contentEquals(poll.pollTitleText.getText()));
        assertFalse(host.getSharedPreferences("Poll", Context.MODE_PRIVATE).contains("selected"));
        assertEquals(View.GONE, poll.option2Check.getVisibility());
        assertEquals(View.GONE, poll.option2PercentText.getVisibility());
        // An empty option text hides its row, just as "-" did for option 4 in the first poll.
        assertEquals(View.GONE, poll.option3Layout.getVisibility());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PollFragment poll = new PollFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, poll).commitNow();
        // These buttons are not exposed as fragment fields, so they are found by id in the
        // fragment's view.
        poll.getView().findViewById(R.id.trendingSeries).performClick();
        assertEquals(TrendingSeries.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        poll.getView().findViewById(R.id.allScores).performClick();
        Intent all = shadowOf(host).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), all.getComponent().getClassName());
        poll.getView().findViewById(R.id.liveScores).performClick();
        // Only the "type" extra of the live-scores Intent is checked, not the class it opens.
        assertEquals("nepal", shadowOf(host).getNextStartedActivity().getStringExtra("type"));
    }

    /**
     * POSTs the JSON to the "polls/home" path under the server's base URL and accepts any 2xx
     * answer.
     */
    private void post(String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("poll.url") + "polls/home").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request. It runs after try-with-resources has closed the body
        // stream, and dividing by 100 accepts 200, 201 or 204 alike.
        assertEquals(2, c.getResponseCode() / 100);
        c.disconnect();
    }
}
