/*
 * Every test serves JSON fixtures from a temporary folder through MainThreadReplies.startScreens,
 * builds a screen with Robolectric and reads back the rows its lists show. Each stat's fixture
 * values are picked to give a different order. Runs of 300/200/100 follow file order, but sixes of
 * 12/5/2 and economy of 6.50/7.00/9.00 do not, so a list that kept file order or sorted on the
 * wrong field would fail. Ranking tests find a fragment inside RankingActivity and wait for its
 * layout to become visible. After each test the server is stopped and MainThreadReplies
 * uninstalled.
 */
package liveline.ipl2021.activity;

import static liveline.ipl2021.TestSupport.waitFor;
import static liveline.ipl2021.TestSupport.write;
import static liveline.ipl2021.activity.ScreenRows.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.StatsAdapter;
import app.ranking.OdiRankingFragment;
import app.ranking.TestRankingFragment;
import liveline.ipl2021.R;
import liveline.ipl2021.models.StatModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stat category menu and each of its eleven lists for one competition, in the server's order; the ICC rankings
 * of a format and type, and their fallback to the stats server when the ICC source has none; unknown competitions.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsAndRankingScreensTest {
    /**
     * The folder is recreated for each test, so fixtures written in start never carry over between
     * tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set in start and stopped in stop, so every test gets its own server over that test's folder.
     */
    private HttpServer server;

    /**
     * The batting and bowling strings are spliced in after "matches":5, so each must be bare
     * members starting with a key. Every player shares the team abbr "T".
     */
    private static String player(int pid, String name, String batting, String bowling) {
        return "{\"player\":{\"pid\":" + pid + ",\"short_name\":\"" + name + "\"},\"team\":{\"abbr\":\"T\",\"logo_url\":\"https://images.example/t.png\"},"
                + "\"batting\":{\"matches\":5," + batting + "},\"bowling\":{\"matches\":5," + bowling + "}}";
    }

    @Before
    public void start() throws Exception {
        File dir = tmp.getRoot();
        // Competition 7 matches the cid the menu test sends. No file exists for cid 99, which is
        // what the error-path test relies on.
        write(dir, "bdcrictime/competitions/7.json", "{\"players\":["
                + player(1, "A One", "\"runs\":300,\"run4\":30,\"run6\":5,\"average\":\"60.00\",\"strike\":\"150.00\"",
                "\"wickets\":2,\"average\":\"40.00\",\"econ\":\"9.00\",\"bestinning\":\"1/20\"") + ","
                + player(2, "B Two", "\"runs\":200,\"run4\":20,\"run6\":12,\"average\":\"40.00\",\"strike\":\"170.00\"",
                "\"wickets\":9,\"average\":\"15.00\",\"econ\":\"7.00\",\"bestinning\":\"4/18\"") + ","
                + player(3, "C Three", "\"runs\":100,\"run4\":8,\"run6\":2,\"average\":\"25.00\",\"strike\":\"120.00\"",
                "\"wickets\":6,\"average\":\"20.00\",\"econ\":\"6.50\",\"bestinning\":\"3/30\"") + "],"
                + "\"teams\":[{\"team\":{\"abbr\":\"AAA\",\"logo_url\":\"https://images.example/aaa.png\"},\"runs\":900,\"wickets\":20},"
                + "{\"team\":{\"abbr\":\"BBB\",\"logo_url\":\"https://images.example/bbb.png\"},\"runs\":1100,\"wickets\":15}]}");
        // The only ICC-source file, and it lists the 700 rating before the 810 one. Showing "First
        // Bat" first therefore proves the screen sorts by rating rather than keeping file order.
        write(dir, "icc/odi.json", "{\"bat\":[{\"player\":{\"fullName\":\"Second Bat\"},\"rating\":700},"
                + "{\"player\":{\"fullName\":\"First Bat\"},\"rating\":810}]}");
        // This one-entry list fills every format and type except Test bowlers and ODI teams. Those
        // two get two entries in reverse rating order.
        String one = "[{\"player\":\"Some One\",\"team\":\"CCC\",\"rating\":\"500\"}]";
        String others = "{\"odis\":" + one + ",\"t20s\":" + one + ",\"tests\":" + one + "}";
        write(dir, "bdcrictime/iccranks.json", "{\"batsmen\":" + others + ",\"all-rounders\":" + others + ","
                + "\"bowlers\":{\"odis\":" + one + ",\"t20s\":" + one + ",\"tests\":[{\"player\":\"Slow Bowler\",\"rating\":\"650\"},"
                + "{\"player\":\"Quick Bowler\",\"rating\":\"880\"}]},"
                + "\"teams\":{\"t20s\":" + one + ",\"tests\":" + one + ",\"odis\":[{\"team\":\"BBB\",\"rating\":\"101\"},"
                + "{\"team\":\"AAA\",\"rating\":\"118\"}]}}");
        server = MainThreadReplies.startScreens(dir);
    }

    @After
    public void stop() throws Exception {
        server.stop(0);
        MainThreadReplies.uninstall();
    }

    @Test
    public void eachStatListComesInTheServersOrder() throws Exception {
        StatListActivity menu = Robolectric.buildActivity(StatListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatListActivity.class).putExtra("cid", 7)).setup().get();
        Map<View, String> expected = new LinkedHashMap<>();
        // The expected strings are each list's rows as "name value" joined by "|". Batting lists
        // run highest first.
        expected.put(menu.highestRunsCard, "A One 300|B Two 200|C Three 100");
        expected.put(menu.mostWicketsCard, "B Two 9|C Three 6|A One 2");
        expected.put(menu.mostSixCard, "B Two 12|A One 5|C Three 2");
        expected.put(menu.mostFoursCard, "A One 30|B Two 20|C Three 8");
        // Bowling average and economy run lowest first: 15.00 < 20.00 < 40.00 and 6.50 < 7.00 <
        // 9.00.
        expected.put(menu.bestAverageCard, "B Two 15.00|C Three 20.00|A One 40.00");
        expected.put(menu.highestAverageCard, "A One 60.00|B Two 40.00|C Three 25.00");
        expected.put(menu.highestSRCard, "B Two 170.00|A One 150.00|C Three 120.00");
        expected.put(menu.bestEconomyCard, "C Three 6.50|B Two 7.00|A One 9.00");
        // Best figures follow wickets taken (4, 3, 1), not file order.
        expected.put(menu.bestBowlingFiguresCard, "B Two 4/18|C Three 3/30|A One 1/20");
        expected.put(menu.teamWicketsCard, "AAA 20|BBB 15");
        expected.put(menu.teamRunsCard, "BBB 1100|AAA 900");
        // LinkedHashMap keeps insertion order, so the cards are clicked as listed and the team
        // runs card, which the pagination check needs, comes last.
        for (Map.Entry<View, String> kind : expected.entrySet()) {
            kind.getKey().performClick();
            // The intent the card fires is the one the list is built from, so cid and statType
            // reach the list only through it.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(7, intent.getIntExtra("cid", 0));
            final StatsShowActivity list = Robolectric.buildActivity(StatsShowActivity.class, intent).setup().get();
            // The main layout turning visible is taken as the sign that the server's reply has
            // been shown.
            waitFor(() -> list.mainLayout.getVisibility() == View.VISIBLE);
            List<String> names = texts(list.recyclerView, R.id.playerName);
            List<String> values = texts(list.recyclerView, R.id.stats);
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < names.size(); i++) shown.append(i == 0 ? "" : "|").append(names.get(i)).append(' ').append(values.get(i));
            // The statType extra serves as the assertion message, so a failure names the list that
            // broke.
            assertEquals(intent.getStringExtra("statType"), kind.getValue(), shown.toString());
            assertEquals(View.GONE, list.progressView.getVisibility());
            // Only the team runs list, with its two rows, goes on to the longer-list check.
            if (kind.getKey() != menu.teamRunsCard) continue;
            // A longer list: an ad row after every eight stats, and the 17th stat in the last row
            StatsAdapter adapter = (StatsAdapter) list.recyclerView.getAdapter();
            // The loop starts at size()+1, which is 3 for the two team rows, and adds "Stat 3" to
            // "Stat 17", bringing the list to 17 stats.
            for (int i = adapter.statModels.size() + 1; i <= 17; i++) adapter.statModels.add(new StatModel("https://images.example/p.png", "Stat " + i, "5", "" + i, 7));
            // Seventeen stats plus one ad after the 8th and one after the 16th make 19 rows, so
            // the 17th stat sits at position 18.
            assertEquals(19, adapter.getItemCount());
            assertEquals("Stat 17", ((android.widget.TextView) ScreenRows.rows(list.recyclerView, 18).get(18).findViewById(R.id.playerName)).getText().toString());
        }
    }

    @Test
    public void unknownCompetitionEndsInTheErrorPath() throws Exception {
        // One player stat and one team stat, both for cid 99, which has no fixture file.
        for (String type : Arrays.asList("Highest Runs", "Team Runs")) {
            final StatsShowActivity list = Robolectric.buildActivity(StatsShowActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), StatsShowActivity.class)
                            .putExtra("cid", 99).putExtra("statType", type)).setup().get();
            // The not-available view turning visible marks the end of the failed load. After it,
            // progress and content must both be gone.
            waitFor(() -> list.matchNotAvailableView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, list.progressView.getVisibility());
            assertEquals(View.GONE, list.mainLayout.getVisibility());
        }
    }

    /**
     * This polls the fragment manager until a fragment of the given class is attached. If several
     * match, the last one wins. The one-element array carries the result out of the lambda, which
     * cannot assign a local.
     */
    private static <T extends Fragment> T page(RankingActivity screen, Class<T> kind) throws Exception {
        final Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (kind.isInstance(f)) found[0] = f;
            return found[0] != null;
        });
        return kind.cast(found[0]);
    }

    /**
     * The "type" extra picks which ranking kind the activity shows.
     */
    private static RankingActivity rankings(String type) {
        return Robolectric.buildActivity(RankingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RankingActivity.class).putExtra("type", type)).setup().get();
    }

    @Test
    public void rankingsOfAFormatAndTypeStartWithTheBest() throws Exception {
        RankingActivity batsmen = rankings("Batsman");
        final OdiRankingFragment odi = page(batsmen, OdiRankingFragment.class);
        waitFor(() -> odi.mainLayout.getVisibility() == View.VISIBLE);
        assertEquals("Batsmen", odi.rankName.getText().toString());
        // Ranks are numbered 1 and 2 in rating order, 810 above 700, even though the file lists
        // them the other way round.
        assertEquals(Arrays.asList("1", "2"), texts(odi.rankList, R.id.rank));
        assertEquals(Arrays.asList("First Bat", "Second Bat"), texts(odi.rankList, R.id.rankName));
        assertEquals("810", texts(odi.rankList, R.id.ratings).get(0));

        RankingActivity teams = rankings("Team");
        final OdiRankingFragment teamOdi = page(teams, OdiRankingFragment.class);
        waitFor(() -> teamOdi.mainLayout.getVisibility() == View.VISIBLE);
        // ODI teams in the fixture are BBB 101 and then AAA 118, so AAA first shows sorting by
        // rating.
        assertEquals(Arrays.asList("AAA", "BBB"), texts(teamOdi.rankList, R.id.rankName));
    }

    @Test
    public void playerRankingsFallBackToTheStatsServerWhenTheIccSourceHasNone() throws Exception {
        RankingActivity bowlers = rankings("Bowler");
        // The third tab moves the pager to index 2, where TestRankingFragment is expected.
        bowlers.thirdTab.performClick();
        assertEquals(2, bowlers.viewPager.getCurrentItem());
        final TestRankingFragment test = page(bowlers, TestRankingFragment.class);
        // This waits for the adapter as well as the layout before any rows are read.
        waitFor(() -> test.mainLayout.getVisibility() == View.VISIBLE && test.rankList.getAdapter() != null);
        // The fixture lists Slow Bowler (650) before Quick Bowler (880), so this order comes from
        // sorting by rating.
        assertEquals(Arrays.asList("Quick Bowler", "Slow Bowler"), texts(test.rankList, R.id.rankName));
        assertEquals(Arrays.asList("880", "650"), texts(test.rankList, R.id.ratings));
    }
}
