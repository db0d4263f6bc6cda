/*
 * Drives the player profile screen against a local HTTP server started from a temporary folder
 * that holds one player's record, written before the server starts. Each test opens the screen
 * with an intent naming the player, then uses page to switch tabs and fetch the fragment behind
 * each one, waiting until it has a view before reading its fields. The server is stopped before
 * MainThreadReplies is uninstalled.
 */
package liveline.ipl2021.activity;

import static liveline.ipl2021.TestSupport.waitFor;
import static liveline.ipl2021.TestSupport.write;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import app.ui.PlayerBattingFragment;
import app.ui.PlayerBowlingFragment;
import app.ui.PlayerInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A player's profile through its three tabs: info, batting and bowling tables; an unknown player stays unshown. */
@RunWith(RobolectricTestRunner.class)
public class PlayerInformationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void start() throws Exception {
        File dir = tmp.getRoot();
        // One player, id 701, with two batting rows (cl 1 and cl 2) and one bowling row; the
        // assertions read cl 1 in the Test columns and cl 2 in the ODI columns, e.g. 1234 Test
        // runs and 1500 ODI runs.
        write(dir, "cricinfo/players.json", "[{\"objectId\":701,\"longName\":\"Pat Seven\",\"fullName\":\"Patrick Seven\","
                + "\"country\":{\"name\":\"Nowhere\"},\"dateOfBirth\":{\"year\":1990,\"month\":3,\"date\":10},"
                + "\"playingRole\":\"allrounder\",\"longBattingStyles\":[\"right-hand bat\"],\"longBowlingStyles\":[\"legbreak\"],"
                + "\"image\":null,\"teams\":[{\"team\":{\"name\":\"AAA XI\"}},{\"team\":{\"name\":\"Nowhere\"}}],"
                + "\"careerAverages\":{\"stats\":["
                + "{\"type\":\"BATTING\",\"cl\":1,\"mt\":20,\"in\":35,\"rn\":1234,\"no\":3,\"hs\":\"150\",\"avg\":38.56,\"sr\":55.1,\"bl\":2240,\"hn\":3,\"ft\":7,\"fo\":140,\"si\":9},"
                + "{\"type\":\"BATTING\",\"cl\":2,\"mt\":40,\"in\":38,\"rn\":1500,\"no\":5,\"hs\":\"99\",\"avg\":45.45,\"sr\":88.2,\"bl\":1700,\"hn\":0,\"ft\":12,\"fo\":130,\"si\":20},"
                + "{\"type\":\"BOWLING\",\"cl\":1,\"mt\":20,\"in\":30,\"bl\":3000,\"rn\":1500,\"wk\":55,\"bbi\":\"6/40\",\"avg\":27.27,\"bwe\":3.0,\"sr\":54.5,\"fwk\":2,\"fw\":3,\"tw\":1}]}}]");
        server = MainThreadReplies.startScreens(dir);
    }

    @After
    public void stop() throws Exception {
        server.stop(0);
        MainThreadReplies.uninstall();
    }

    private static PlayerInformation open(int playerId) {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(PlayerInformation.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerInformation.class).putExtra("playerName", "Pat Seven")
                        .putExtra("playerId", playerId).putExtra("gender", "M")).setup().get();
    }

    /**
     * Selects the tab, then polls the fragment manager until a fragment of the given class exists
     * with a view; if several match, the last one in the list wins. The one-element array lets the
     * lambda hand back its result, since captured locals must be effectively final. The pager must
     * have moved to the same index as the tab.
     */
    private static <T extends Fragment> T page(PlayerInformation screen, int tab, Class<T> kind) throws Exception {
        screen.tabLayout.selectTab(screen.tabLayout.getTabAt(tab));
        final Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (kind.isInstance(f)) found[0] = f;
            return found[0] != null && ((Fragment) found[0]).getView() != null;
        });
        assertEquals(tab, screen.viewPager.getCurrentItem());
        return kind.cast(found[0]);
    }

    @Test
    public void infoBattingAndBowlingTabsShowThePlayersRecord() throws Exception {
        PlayerInformation screen = open(701);
        assertEquals("Pat Seven", screen.playerNameText.getText().toString());

        final PlayerInfoFragment info = page(screen, 0, PlayerInfoFragment.class);
        // The fields are read only after the profile layout turns visible, which the test takes as
        // the point where the reply has been applied.
        waitFor(() -> info.mainLayout.getVisibility() == View.VISIBLE);
        assertEquals("Patrick Seven", info.fullNameView.getText().toString());
        assertEquals("Nowhere", info.playerCountryView.getText().toString());
        // Month and day are not zero-padded: year 1990, month 3, date 10 gives 1990-3-10.
        assertEquals("1990-3-10", info.dateOfBirthView.getText().toString());
        assertEquals("right-hand bat", info.battingStyleView.getText().toString());
        assertEquals("legbreak", info.bowlingStyleView.getText().toString());
        // Each team name is followed by " . ", the last one included.
        assertEquals("AAA XI . Nowhere . ", info.teamsView.getText().toString());
        // Also waits for a layout pass to give the name view a height.
        waitFor(() -> info.fullNameView.getHeight() > 0);

        final PlayerBattingFragment batting = page(screen, 1, PlayerBattingFragment.class);
        waitFor(() -> batting.statsLayout.getVisibility() == View.VISIBLE);
        assertEquals("1234", batting.testRuns.getText().toString());
        assertEquals("150", batting.testHighScore.getText().toString());
        assertEquals("1500", batting.odiRuns.getText().toString());
        assertEquals("45.45", batting.odiAverage.getText().toString());

        final PlayerBowlingFragment bowling = page(screen, 2, PlayerBowlingFragment.class);
        // The bowling tab counts as loaded once its progress view is gone; economy 3.0 shows as
        // given in the record.
        waitFor(() -> bowling.progressView.getVisibility() == View.GONE);
        assertEquals("55", bowling.testWicketsText.getText().toString());
        assertEquals("6/40", bowling.testBestText.getText().toString());
        assertEquals("3.0", bowling.testEconomyText.getText().toString());
    }

    @Test
    public void unknownPlayerLeavesTheProfileUnshown() throws Exception {
        PlayerInformation screen = open(999);
        final PlayerInfoFragment info = page(screen, 0, PlayerInfoFragment.class);
        // The reply is a 404: the client reports the failure, and the info tab, whose failure handler is empty,
        // keeps its progress view and never shows the layout.
        for (int i = 0; i < 50; i++) {
            // Nothing visible changes when the request fails, so there is no condition to wait
            // for; instead the main looper is run about fifty times with 20 ms pauses, roughly one
            // second, for the reply to arrive and its callbacks to run.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.INVISIBLE, info.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, info.progressView.getVisibility());
    }
}
