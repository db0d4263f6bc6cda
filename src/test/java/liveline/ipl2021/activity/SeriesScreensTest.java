/*
 * Runs the series screens against a local HTTP server started from a temporary folder holding one
 * series (501), four matches, one squad, a two-group standings table and a trending list. The
 * helpers team, match, player and teamStat build the JSON pieces; every match belongs to series
 * 501 and is played by teams 11 and 12. open builds any activity from an intent with setup(), so
 * intents caught from button clicks can be opened as they are. List contents are read through
 * ScreenRows, and waits are on visibility changes or log lines, since every screen loads
 * asynchronously.
 */
package liveline.ipl2021.activity;

import static liveline.ipl2021.TestSupport.waitFor;
import static liveline.ipl2021.TestSupport.write;
import static liveline.ipl2021.activity.ScreenRows.rows;
import static liveline.ipl2021.activity.ScreenRows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import liveline.ipl2021.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * A series and what hangs off it, through the screens, against the replacement server: the series home and its four
 * buttons, the points table, the upcoming and finished matches, a team's squad and playing XI, and the trending
 * series tabs; an unknown series ends in each screen's error path.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    /**
     * A team named by its abbreviation plus " XI", with id and objectId equal and no image; e.g.
     * team(11, "AAA") is AAA XI.
     */
    private static String team(int id, String abbr) {
        return "{\"id\":" + id + ",\"objectId\":" + id + ",\"name\":\"" + abbr + " XI\",\"abbreviation\":\"" + abbr
                + "\",\"image\":null}";
    }

    private static String match(int id, String title, String stage, String start) {
        // Every match belongs to series 501 and has teams 11 (AAA) and 12 (BBB) with no score;
        // only id, title, stage and start vary.
        return "{\"objectId\":" + id + ",\"title\":\"" + title + "\",\"stage\":\"" + stage + "\",\"status\":\"\","
                + "\"statusText\":\"\",\"startTime\":\"" + start + "\",\"format\":\"T20\",\"series\":{\"objectId\":501},"
                + "\"teams\":[{\"score\":null,\"team\":" + team(11, "AAA") + "},{\"score\":null,\"team\":"
                + team(12, "BBB") + "}]}";
    }

    private static String player(int id, String name, boolean xi) {
        // xi marks whether the player is in the playing XI, which the playingXi squad view filters
        // on.
        return "{\"player\":{\"objectId\":" + id + ",\"longName\":\"" + name + "\",\"playingRoles\":[\"batter\"],"
                + "\"image\":null},\"playingXi\":" + xi + "}";
    }

    private static String teamStat(int id, String abbr, int points) {
        // Wins are points / 2 in integer division, so 6 points give 3 wins; the table shows the
        // points themselves.
        return "{\"teamInfo\":" + team(id, abbr) + ",\"matchesPlayed\":\"3\",\"matchesWon\":" + points / 2
                + ",\"matchesLost\":1,\"matchesDrawn\":0,\"nrr\":0.5,\"points\":" + points + "}";
    }

    @Before
    public void start() throws Exception {
        File dir = tmp.getRoot();
        write(dir, "cricinfo/series.json", "[{\"objectId\":501,\"name\":\"Test Cup\",\"longName\":\"Test Cup 2030\"}]");
        // Fixture order is not start order: each pair lists the later match first, so the list
        // screens must order them themselves.
        write(dir, "cricinfo/matches.json", "[" + match(601, "2nd Match", "FINISHED", "2030-01-02T10:00:00.000Z") + ","
                + match(602, "1st Match", "FINISHED", "2030-01-01T10:00:00.000Z") + ","
                + match(603, "4th Match", "SCHEDULED", "2030-02-05T10:00:00.000Z") + ","
                + match(604, "3rd Match", "SCHEDULED", "2030-02-01T10:00:00.000Z") + "]");
        // Only match 601 has a squad: team 11 with three players, two in the XI, and team 12 with
        // two, one in the XI.
        write(dir, "cricinfo/squads.json", "[{\"matchId\":601,\"teamPlayers\":["
                + "{\"team\":" + team(11, "AAA") + ",\"players\":[" + player(1, "Ann One", true) + ","
                + player(2, "Ben Two", false) + "," + player(3, "Cid Three", true) + "]},"
                + "{\"team\":" + team(12, "BBB") + ",\"players\":[" + player(4, "Dev Four", true) + ","
                + player(5, "Eli Five", false) + "]}]}]");
        // Two groups of two teams for series 501, with points 6 and 4 in group A and 8 and 2 in
        // group B.
        write(dir, "cricinfo/standings.json", "[{\"seriesId\":501,\"groups\":["
                + "{\"name\":\"Group A\",\"teamStats\":[" + teamStat(11, "AAA", 6) + "," + teamStat(12, "BBB", 4) + "]},"
                + "{\"name\":\"Group B\",\"teamStats\":[" + teamStat(13, "CCC", 8) + "," + teamStat(14, "DDD", 2)
                + "]}]}]");
        // Trending series in two lists; the Indian list is out of id order and has one entry with
        // visibility false.
        write(dir, "genzai/series.json", "{\"indianSeries\":["
                + "{\"id\":2,\"date\":\"Feb\",\"tournament\":\"Test Cup\",\"tournamentId\":\"501\",\"statsId\":\"7\",\"visibility\":true},"
                + "{\"id\":3,\"date\":\"Mar\",\"tournament\":\"Hidden Cup\",\"tournamentId\":\"502\",\"statsId\":\"8\",\"visibility\":false},"
                + "{\"id\":1,\"date\":\"Jan\",\"tournament\":\"Early Cup\",\"tournamentId\":\"503\",\"statsId\":\"9\",\"visibility\":true}],"
                + "\"intlSeries\":["
                + "{\"id\":4,\"date\":\"Apr\",\"tournament\":\"World Tour\",\"tournamentId\":\"504\",\"statsId\":\"10\",\"visibility\":true}]}");
        server = MainThreadReplies.startScreens(dir);
    }

    @After
    public void stop() throws Exception {
        server.stop(0);
        MainThreadReplies.uninstall();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass aims the intent at the screen to build and keeps its extras, so a recorded
        // intent from a button can be passed in unchanged.
        return Robolectric.buildActivity(screen, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    @Test
    public void seriesHomeButtonsOpenTheirScreensForThatSeries() throws Exception {
        // seriesId and cid are int extras and boundary a string; the buttons below pass them on to
        // the screens they start.
        final SeriesActivity home = open(SeriesActivity.class, new Intent().putExtra("seriesId", 501)
                .putExtra("cid", 7).putExtra("series", "Test Cup").putExtra("boundary", "false"));
        waitFor(() -> home.mainLayout.getVisibility() == View.VISIBLE);
        assertEquals("Test Cup", home.seriesTitle.getText().toString());
        assertEquals(View.GONE, home.progressView.getVisibility());

        home.pointsButton.performClick();
        // Robolectric records started activities instead of launching them, so each click is
        // checked through the next recorded intent.
        Intent points = shadowOf(home).getNextStartedActivity();
        assertEquals(PointsActivity.class.getName(), points.getComponent().getClassName());
        assertEquals(501, points.getIntExtra("seriesId", 0));

        home.statsButton.performClick();
        Intent stats = shadowOf(home).getNextStartedActivity();
        assertEquals(StatListActivity.class.getName(), stats.getComponent().getClassName());
        assertEquals(7, stats.getIntExtra("cid", 0));

        home.upcomingButton.performClick();
        Intent upcoming = shadowOf(home).getNextStartedActivity();
        assertEquals(SeriesMatchShowActivity.class.getName(), upcoming.getComponent().getClassName());
        // upcoming travels as the string true or false, not as a boolean.
        assertEquals("true", upcoming.getStringExtra("upcoming"));

        home.completedButton.performClick();
        Intent completed = shadowOf(home).getNextStartedActivity();
        assertEquals(SeriesMatchShowActivity.class.getName(), completed.getComponent().getClassName());
        assertEquals("false", completed.getStringExtra("upcoming"));

        // The screens the buttons open show this series' matches: upcoming earliest first, and the finished ones.
        final SeriesMatchShowActivity next = open(SeriesMatchShowActivity.class, upcoming);
        waitFor(() -> next.matchesRecycler.getAdapter() != null);
        assertEquals("Upcoming Matches", next.toolbarTitle.getText().toString());
        // Upcoming matches come out earliest first, 604 before 603, with the series name and a
        // comma before each title.
        assertEquals(Arrays.asList("Test Cup, 3rd Match", "Test Cup, 4th Match"), texts(next.matchesRecycler, R.id.matchTitle));

        final SeriesMatchShowActivity done = open(SeriesMatchShowActivity.class, completed);
        waitFor(() -> done.matchesRecycler.getAdapter() != null);
        assertEquals("Finished Matches", done.toolbarTitle.getText().toString());
        // The finished list also comes out earliest first, 602 then 601, the reverse of fixture
        // order; here the titles are read from the matchDate view.
        assertEquals(Arrays.asList("1st Match", "2nd Match"), texts(done.matchesRecycler, R.id.matchDate));

        home.backButton.performClick();
        assertEquals(true, home.isFinishing());
    }

    @Test
    public void bannerRefreshStopsWhenTheSeriesHomeIsDestroyed() throws Exception {
        // commit writes synchronously, so the flag is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("ADS", Context.MODE_PRIVATE).edit().putBoolean("adBool", true).commit();
        ActivityController<SeriesActivity> screen = Robolectric.buildActivity(SeriesActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), SeriesActivity.class).putExtra("seriesId", 501).putExtra("series", "Test Cup")).setup();
        final SeriesActivity home = screen.get();
        // Three seconds of main-looper time let the first banner be added as child 0 of the banner
        // layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        final View first = home.bannerLayout.getChildAt(0);
        assertNotNull(first);
        // Every 10 s the banner is requested again ...
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten more seconds bring a new view into child 0; first is kept to tell the two apart.
        waitFor(() -> home.bannerLayout.getChildAt(0) != first);

        // ... until the screen is destroyed (as on a rotation).
        screen.pause().stop().destroy();
        // From here child 0 must stay the same view: ten more seconds of looper time, a short real
        // sleep for any background reply, then one more idle to run what it posted.
        View last = home.bannerLayout.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(last, home.bannerLayout.getChildAt(0));
    }

    @Test
    public void pointsTableShowsBothGroupsWithTheirHeadersInAnyBindOrder() throws Exception {
        final PointsActivity points = open(PointsActivity.class, new Intent().putExtra("seriesId", 501));
        waitFor(() -> points.mainLayout.getVisibility() == View.VISIBLE);
        // Teams come group by group and, within a group, in fixture order, which puts CCC's 8
        // points after BBB's 4.
        assertEquals(Arrays.asList("AAA", "BBB", "CCC", "DDD"), texts(points.pointsRecycler, R.id.teamName));
        assertEquals(Arrays.asList("6", "4", "8", "2"), texts(points.pointsRecycler, R.id.points));

        // Bound last row first, as when scrolling back up: each group's header is still on its first row only.
        List<View> rows = rows(points.pointsRecycler, 3, 2, 1, 0);
        int[] shown = new int[4];
        for (int i = 0; i < 4; i++) shown[i] = rows.get(i).findViewById(R.id.groupLayout).getVisibility();
        // Group headers show only on rows 0 and 2, where a group starts; comparing as strings
        // prints all four values on failure.
        assertEquals(Arrays.toString(new int[]{View.VISIBLE, View.GONE, View.VISIBLE, View.GONE}), Arrays.toString(shown));
        assertEquals("Group A", ((TextView) rows.get(0).findViewById(R.id.group)).getText().toString());
        assertEquals("Group B", ((TextView) rows.get(2).findViewById(R.id.group)).getText().toString());
    }

    @Test
    public void squadAndPlayingXiOfTheChosenTeam() throws Exception {
        final SquadActivity squad = open(SquadActivity.class, new Intent().putExtra("seriesId", 501)
                .putExtra("matchId", 601).putExtra("type", "squad").putExtra("teamName", "AAA XI").putExtra("teamId", 11));
        waitFor(() -> squad.playersRecyclerView.getAdapter() != null);
        assertEquals("AAA XI", squad.matchTitleView.getText().toString());
        // type squad lists every player of team 11 in fixture order, in or out of the XI.
        assertEquals(Arrays.asList("Ann One", "Ben Two", "Cid Three"), texts(squad.playersRecyclerView, R.id.playerName));

        final SquadActivity xi = open(SquadActivity.class, new Intent().putExtra("seriesId", 501)
                .putExtra("matchId", 601).putExtra("type", "playingXi").putExtra("teamName", "BBB XI").putExtra("teamId", 12));
        waitFor(() -> xi.playersRecyclerView.getAdapter() != null);
        // type playingXi keeps only players with playingXi true, which leaves one of team 12's
        // two.
        assertEquals(Arrays.asList("Dev Four"), texts(xi.playersRecyclerView, R.id.playerName));
        assertEquals(View.GONE, xi.progressView.getVisibility());
    }

    @Test
    public void trendingSeriesTabsListTheirVisibleSeriesAndOpenTheSeriesHome() throws Exception {
        final TrendingSeries trending = open(TrendingSeries.class, new Intent());
        waitFor(() -> trending.recyclerView.getAdapter() != null);
        // Hidden Cup is left out for visibility false, and the other two are ordered by id, Early
        // Cup (1) before Test Cup (2).
        assertEquals(Arrays.asList("Early Cup", "Test Cup"), texts(trending.recyclerView, R.id.series));

        // Clicking row 1 starts the series home with the string tournamentId and statsId turned
        // into int extras, seriesId 501 and cid 7.
        rows(trending.recyclerView).get(1).findViewById(R.id.cardView).performClick();
        Intent home = shadowOf(trending).getNextStartedActivity();
        assertEquals(SeriesActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(501, home.getIntExtra("seriesId", 0));
        assertEquals(7, home.getIntExtra("cid", 0));
        assertEquals("Test Cup", home.getStringExtra("series"));

        trending.intlSeriesButton.performClick();
        // Switching lists reloads the rows, so the test waits until they match rather than
        // checking once.
        waitFor(() -> texts(trending.recyclerView, R.id.series).equals(Arrays.asList("World Tour")));
        trending.indianSeriesButton.performClick();
        waitFor(() -> texts(trending.recyclerView, R.id.series).equals(Arrays.asList("Early Cup", "Test Cup")));
        assertEquals(View.GONE, trending.progressView.getVisibility());
    }

    @Test
    public void unknownSeriesEndsInEachScreensErrorPath() throws Exception {
        final SeriesActivity home = open(SeriesActivity.class, new Intent().putExtra("seriesId", 999)
                .putExtra("cid", 7).putExtra("series", "Nothing"));
        // Series 999 is in no fixture, so each screen reaches its not-available state.
        waitFor(() -> home.notAvailableView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.mainLayout.getVisibility());
        assertEquals(View.GONE, home.progressView.getVisibility());

        final PointsActivity points = open(PointsActivity.class, new Intent().putExtra("seriesId", 999));
        waitFor(() -> points.notAvailableLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, points.mainLayout.getVisibility());

        // The match lists and the squad show their not-available view in place of the progress view.
        ShadowLog.clear();
        // The log was cleared just before, so the waits below see only lines from these screens.
        final SeriesMatchShowActivity matches = open(SeriesMatchShowActivity.class, new Intent()
                .putExtra("seriesId", 999).putExtra("upcoming", "true"));
        // The wait ends on a jdoe log line starting with nepal matches; by then the list must have
        // no adapter and the no-matches layout must show.
        waitFor(() -> ShadowLog.getLogsForTag("jdoe").stream().anyMatch(l -> l.msg.startsWith("nepal matches")));
        assertNull(matches.matchesRecycler.getAdapter());
        assertEquals(View.VISIBLE, matches.noMatchesLayout.getVisibility());
        assertEquals(View.GONE, matches.progressView.getVisibility());
        final SeriesMatchShowActivity finished = open(SeriesMatchShowActivity.class, new Intent()
                .putExtra("seriesId", 999).putExtra("upcoming", "false"));
        waitFor(() -> finished.noMatchesLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, finished.progressView.getVisibility());

        final SquadActivity squad = open(SquadActivity.class, new Intent().putExtra("seriesId", 999)
                .putExtra("matchId", 601).putExtra("type", "squad").putExtra("teamId", 11));
        // Likewise the squad screen is checked once a devtag log line ending in hi appears.
        waitFor(() -> ShadowLog.getLogsForTag("devtag").stream().anyMatch(l -> l.msg.endsWith("hi")));
        assertNull(squad.playersRecyclerView.getAdapter());
        assertEquals(View.VISIBLE, squad.notAvailableView.getVisibility());
        assertEquals(View.GONE, squad.progressView.getVisibility());
    }
}
