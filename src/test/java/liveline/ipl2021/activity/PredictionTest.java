/*
 * Checks the fantasy prediction screens against a local HTTP server started from a temporary
 * folder with a list of two matches and one preview document per match. The first test goes from
 * the list fragment, hosted in a bare AppCompatActivity, through a row click to PredictionActivity
 * and its two pages. The second opens PredictionActivity directly, for an unknown id and for a
 * match without a second picture. preview and headToHead find the page fragments by tag, and row
 * and text read list rows by binding them through the list's own adapter.
 */
package liveline.ipl2021.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import app.ui.FantasyPredictionListFragment;
import app.ui.HeadToHeadFragment;
import app.ui.PredictionFragment;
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

/** The fantasy match list, a match's preview (pitch report, playing XIs, player picks) and head-to-head team;
 *  a match that the server does not know, and one without a picture of its second team. */
@RunWith(RobolectricTestRunner.class)
public class PredictionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void start() throws Exception {
        File dir = tmp.getRoot();
        // Written with single quotes that are turned into double quotes before writing, which
        // keeps the JSON readable without escaping.
        TestSupport.write(dir, "genzai/matches.json", ("["
                + "{'matchId':'p1','startDate':'2099-01-10','startTime':'14:00','matchTitle':'1st T20I','team1':'Alpha',"
                + "'team2':'Beta','team1img':null,'team2img':null},"
                + "{'matchId':'p2','startDate':'2099-01-12','startTime':'09:30','matchTitle':'2nd T20I','team1':'Gamma',"
                + "'team2':'Delta','team1img':null,'team2img':null}]").replace('\'', '"'));
        // p1 fills every section of the preview; its all-rounder list is empty, and the test
        // checks that this category gets no adapter.
        String p1 = ("{'team1Name':'Alpha','team2Name':'Beta',"
                + "'fantasyTeam1':'http://127.0.0.1:9/h2h-1.png','fantasyTeam2':'http://127.0.0.1:9/h2h-2.png',"
                + "'pitchReports':['Slow pitch, helps spin.'],'firstXi':['A One','A Two'],'secondXi':['B One','B Two'],"
                + "'player_performance_analysis':["
                + "{'player_category_name':'Wicket Keeper','player_list':[{'player_name':'K Keeper','player_description':'Safe hands.','player_form':'3'}]},"
                + "{'player_category_name':'Batsman','player_list':[{'player_name':'B Bat','player_description':'Opens.','player_form':'4'}]},"
                + "{'player_category_name':'All Rounder','player_list':[]},"
                + "{'player_category_name':'Fast Bowler','player_list':[{'player_name':'F Fast','player_description':'Swing.','player_form':'2'}]},"
                + "{'player_category_name':'Spinner','player_list':[{'player_name':'S Spin','player_description':'Turns it.','player_form':'4'}]}]}")
                .replace('\'', '"');
        TestSupport.write(dir, "genzai/fantasy/p1.json", p1);
        // p2 is p1 with the second head-to-head picture set to null and nothing else changed.
        TestSupport.write(dir, "genzai/fantasy/p2.json", p1.replace("\"http://127.0.0.1:9/h2h-2.png\"", "null"));
        server = MainThreadReplies.startScreens(dir);
    }

    @After
    public void stop() throws Exception {
        MainThreadReplies.uninstall();
        server.stop(0);
    }

    @Test
    public void listOpensPreviewAndHeadToHead() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final FantasyPredictionListFragment list = new FantasyPredictionListFragment();
        // commitNow runs the transaction synchronously, so the fragment's views exist before the
        // wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        TestSupport.waitFor(() -> list.recycler.getAdapter() != null);
        // Both matches of the fixture appear, in fixture order, and the progress animation is
        // hidden.
        assertEquals(2, list.recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, list.progressAnimation.getVisibility());
        View first = row(list.recycler, 0);
        assertEquals("Alpha", text(first, R.id.homeTeamName));
        assertEquals("Beta", text(first, R.id.awayTeamName));
        assertEquals("1st T20I", text(first, R.id.matchTitle));
        assertEquals("Delta", text(row(list.recycler, 1), R.id.awayTeamName));

        // Clicking the card starts PredictionActivity with the match id as the extra id;
        // Robolectric records the start instead of launching it, so the test builds the screen
        // itself from that intent.
        first.findViewById(R.id.cardView).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(PredictionActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("p1", open.getStringExtra("id"));

        final PredictionActivity screen = Robolectric.buildActivity(PredictionActivity.class, open).setup().get();
        // The detailed analysis card turning visible is taken as the sign that the whole preview
        // has been applied.
        TestSupport.waitFor(() -> preview(screen) != null && preview(screen).detailedAnalysisCard.getVisibility() == View.VISIBLE);
        PredictionFragment preview = preview(screen);
        assertEquals(View.VISIBLE, preview.pitchReportCard.getVisibility());
        assertEquals("Slow pitch, helps spin.", text(row(preview.pitchReportList, 0), R.id.team1Name));
        assertEquals(View.VISIBLE, preview.probableXiCard.getVisibility());
        // Each team name gets " XI" appended, e.g. Alpha becomes Alpha XI.
        assertEquals("Alpha XI", preview.team1NameView.getText().toString());
        assertEquals("Beta XI", preview.team2NameView.getText().toString());
        assertEquals("A Two", text(row(preview.playingXi1List, 1), R.id.team1Name));
        assertEquals("B One", text(row(preview.playingXi2List, 0), R.id.team1Name));
        assertEquals("K Keeper", text(row(preview.wicketKeeperList, 0), R.id.team1Name));
        // In player rows the name goes into team1Name and the description into statusText.
        assertEquals("Opens.", text(row(preview.batsmenList, 0), R.id.statusText));
        assertEquals("F Fast", text(row(preview.fastBowlersList, 0), R.id.team1Name));
        assertEquals("S Spin", text(row(preview.spinnersList, 0), R.id.team1Name));
        // A category with an empty player list is left without an adapter, so row would fail on
        // it.
        assertEquals(null, preview.allRoundersList.getAdapter());
        assertEquals(View.GONE, preview.progressView.getVisibility());

        // Selecting the second tab builds the head-to-head page, which counts as loaded once its
        // progress view is gone; with both pictures given, both labels show.
        screen.tabLayout.getTabAt(1).select();
        TestSupport.waitFor(() -> headToHead(screen) != null && headToHead(screen).progressView.getVisibility() == View.GONE);
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, headToHead(screen).h1Text.getVisibility());
        assertEquals(View.VISIBLE, headToHead(screen).h2Text.getVisibility());

        // The back button only has to finish the activity.
        screen.findViewById(R.id.backBtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownMatchEndsInTheErrorPath() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PredictionActivity.class).putExtra("id", "nope");
        final PredictionActivity screen = Robolectric.buildActivity(PredictionActivity.class, intent).setup().get();
        // Jumping to page 1 without animation has the head-to-head fragment created so it can be
        // found under its tag.
        screen.viewPager.setCurrentItem(1, false);
        TestSupport.waitFor(() -> headToHead(screen) != null && headToHead(screen).progressView.getVisibility() == View.GONE);
        // For an unknown id both labels stay hidden.
        assertEquals(View.GONE, headToHead(screen).h1Text.getVisibility());
        assertEquals(View.GONE, headToHead(screen).h2Text.getVisibility());
        // The preview's error path leaves its cards hidden and stops its spinner
        PredictionFragment preview = preview(screen);
        TestSupport.waitFor(() -> preview.progressView.getVisibility() == View.GONE);
        assertEquals(View.GONE, preview.pitchReportCard.getVisibility());
        assertEquals(View.GONE, preview.detailedAnalysisCard.getVisibility());

        // A match whose second team has no picture shows the first one's
        intent.putExtra("id", "p2");
        // The same intent is reused with its id changed to p2, whose second picture is null; the
        // first label must still show.
        final PredictionActivity other = Robolectric.buildActivity(PredictionActivity.class, intent).setup().get();
        other.viewPager.setCurrentItem(1, false);
        TestSupport.waitFor(() -> headToHead(other) != null && headToHead(other).progressView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, headToHead(other).h1Text.getVisibility());
    }

    /**
     * Page fragments are found by the tag the pager gives them, f0 for the first page and f1 for
     * the second; the lookup is null until that page has been created.
     */
    private static PredictionFragment preview(PredictionActivity screen) {
        return (PredictionFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private static HeadToHeadFragment headToHead(PredictionActivity screen) {
        return (HeadToHeadFragment) screen.getSupportFragmentManager().findFragmentByTag("f1");
    }

    /** Row pos of a list, made and bound by the list's own adapter. */
    static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding through the adapter needs no measure or layout of the RecyclerView,
        // so rows that would be off screen can be read too.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    static String text(View row, int id) {
        // The id must exist in the row and name a TextView, otherwise the lookup or the cast
        // throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
