/*
 * Builds cricket fixtures as single-quoted JSON strings (match, team, innings, batter, bowler,
 * live) that jsonOf turns into real JSON. It writes them to the replacement server's data files
 * before each test and drives the list, finished-match and live screens against them. The view
 * helpers read screens without relying on layout: rows() binds each adapter position into a fresh
 * holder and collects its visible texts, and page() shows a pager position and waits for that
 * fragment's view. Tests that need new data post it to the server's _data endpoint, then move the
 * main looper's clock so the screens' refreshes run.
 */
package liveline.ipl2021.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.adapter.HomeMatchAdapter;
import app.adapter.HomeMatchesAdapter;
import app.adapter.MatchAdapter;
import app.ui.CompletedFixturesFragment;
import app.ui.FixturesFragment;
import app.ui.FourthInningScoreboardFragment;
import app.ui.InningSummaryFragment;
import app.ui.LiveScoreFragment;
import app.ui.ScoreFragment;
import app.ui.SecondInningsFragment;
import app.ui.UpcomingFixturesFragment;
import liveline.ipl2021.R;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import replacement.ReplacementServer;

/**
 * The match lists (ScoreActivity), the finished-match screen (ScoreBoardActivity) and the live/upcoming
 * screen (ScoreBoardLiveActivity) against the replacement server, on one series of four matches: 501 live,
 * 502 upcoming, 503 finished with two innings, 504 a finished Test with four.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchScreensTest {
    private static final int SERIES = 1345038; // the series the fixtures pages ask for
    /**
     * Worked: (2 × 24 + 3) h = 51 h, × 60 + 10 = 3070 min, × 60 000 = 184 200 000 ms, plus 30 000
     * ms gives 184 230 000 ms; the spare 30 s keeps the countdown on "10 mins" while a few seconds
     * pass in the test.
     */
    private static final long UPCOMING_IN = ((2 * 24 + 3) * 60 + 10) * 60_000L + 30_000L; // 2 d 3 h 10 min 30 s

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    /**
     * Start time of match 502, fixed once per test so that the intent's countdown extra can be
     * compared with it.
     */
    private String upcomingStart;

    /**
     * Every fixture is written with single quotes and converted here, so no value inside one may
     * contain an apostrophe.
     */
    private static String jsonOf(String singleQuoted) {
        return singleQuoted.replace('\'', '"');
    }

    private static String player(int id, String name) {
        return "{'objectId':" + id + ",'id':" + id + ",'name':'" + name + "','longName':'" + name + "','mobileName':'','image':null}";
    }

    private static String team(int id, String abbr, String score, String info) {
        // A null score leaves out both score and scoreInfo, as for an upcoming team or one that
        // has not batted.
        return "{" + (score == null ? "" : "'score':'" + score + "','scoreInfo':'" + info + "',")
                + "'team':{'id':" + id + ",'objectId':" + id + ",'name':'" + abbr + " XI','abbreviation':'" + abbr + "','image':null}}";
    }

    private static String match(int id, String title, String stage, String status, String statusText, String start, String format,
                                String home, String away) {
        // The series carries only its id, so the series name shown on screen comes from the series
        // file.
        return "{'objectId':" + id + ",'title':'" + title + "','stage':'" + stage + "','status':'" + status + "','statusText':'"
                + statusText + "','startTime':'" + start + "','format':'" + format + "','series':{'objectId':" + SERIES + "},"
                + "'ground':{'longName':'Test Ground'},'teams':[" + home + "," + away + "]}";
    }

    private static String liveMatch(String awayScore) {
        // Only the away score varies, so the refresh test can post the same match with a moved
        // score.
        return match(501, "Live Match", "LIVE", "Live", "BET need 60 runs", "2024-03-05T10:00:00.000Z", "T20",
                team(1, "ALP", "150/5", "20 ov"), team(2, "BET", awayScore, "12 ov"));
    }

    /** A batter of a scorecard; out ones carry their fall of wicket. */
    private static String batter(int id, String name, int runs, int balls, String how, int fowNum, int fowRuns, double fowOvers) {
        // A positive fowNum marks the batter out and adds the fall-of-wicket fields; zero gives a
        // not-out batter with a null dismissing batter.
        String out = fowNum > 0 ? ",'dismissalBatsman':{'name':'" + name + "','objectId':" + id + "},'fowOvers':" + fowOvers
                + ",'fowRuns':" + fowRuns + ",'fowWicketNum':" + fowNum : ",'dismissalBatsman':null";
        return "{'player':" + player(id, name) + ",'battedType':'yes','runs':" + runs + ",'balls':" + balls
                + ",'fours':1,'sixes':0,'strikerate':100.0,'dismissalText':{'short':'" + how + "','long':'" + how + "'}" + out + "}";
    }

    private static String dnb(int id, String name) {
        return "{'player':" + player(id, name) + ",'battedType':'DNB','runs':0,'balls':0,'fours':0,'sixes':0,'strikerate':0,"
                + "'dismissalText':{'short':'','long':''},'dismissalBatsman':null}";
    }

    private static String bowler(int id, String name, double overs, int conceded, int wickets) {
        // Economy is conceded / overs, e.g. 31 / 4.0 = 7.75 for the first innings' quick bowler.
        return "{'player':" + player(id, name) + ",'overs':" + overs + ",'maidens':0,'conceded':" + conceded + ",'wickets':" + wickets
                + ",'economy':" + (conceded / overs) + "}";
    }

    /** One innings of team (id, abbr): the innings number n names its players (A1 ... for n=1). */
    private static String innings(int teamId, String abbr, int n, int runs, int wkts, double overs, int extras) {
        // Ids and names follow n: for n = 1 the batters are 101 to 103 named P1 ..., and the
        // bowlers are 151 and 152. The opener scores 40 + n and falls at 50 + n runs in 6.2 overs,
        // which gives the 41 runs and the 51/1 that the finished-match test looks for.
        String p = "P" + n;
        return "{'team':{'id':" + teamId + ",'abbreviation':'" + abbr + "','name':'" + abbr + " XI'},'runs':" + runs + ",'wickets':" + wkts
                + ",'overs':" + overs + ",'extras':" + extras + ",'inningBatsmen':["
                + batter(n * 100 + 1, p + " Opener", 40 + n, 30, "c x b y", 1, 50 + n, 6.2) + ","
                + batter(n * 100 + 2, p + " Second", 20 + n, 25, "not out", 0, 0, 0) + ","
                + dnb(n * 100 + 3, p + " Tail") + "],"
                + "'inningBowlers':[" + bowler(n * 100 + 51, p + " Quick", 4.0, 30 + n, 1) + "," + bowler(n * 100 + 52, p + " Spinner", 4.0, 20 + n, 0) + "],"
                + "'inningFallOfWickets':[{'fowWicketNum':1,'fowRuns':" + (50 + n) + ",'fowOvers':6.2}]}";
    }

    /** The same innings before its first wicket: nobody out, no fall of wicket. */
    private static String noWicketYet(String innings) {
        // The first pattern turns the out batter's dismissal and fall-of-wicket fields into a null
        // dismissal. The second empties the fall-of-wicket array; its greedy match ends at the
        // last ], which is that array's own end because the array closes the innings.
        return innings.replaceAll("'dismissalBatsman':\\{[^}]*\\},'fowOvers':[0-9.]+,'fowRuns':[0-9]+,'fowWicketNum':[0-9]+", "'dismissalBatsman':null")
                .replaceAll("'inningFallOfWickets':\\[.*\\]", "'inningFallOfWickets':[]");
    }

    /** Match 506's scorecard with n innings, the teams taking turns; the last one has a wicket or none yet. */
    private static String testCard(int n, boolean lastHasWicket) {
        StringBuilder b = new StringBuilder("{'matchId':506,'innings':[");
        for (int i = 1; i <= n; i++) {
            // Odd i gives team 1, ALP, and even i gives team 2, BET (2 - i % 2), with 60 + i runs:
            // for n = 2, ALP scores 61, then BET 62.
            String one = innings(2 - i % 2, i % 2 == 1 ? "ALP" : "BET", i, 60 + i, 1, 20.0, 2);
            // Only the last innings can lose its wicket; earlier ones always keep theirs.
            b.append(i > 1 ? "," : "").append(i < n || lastHasWicket ? one : noWicketYet(one));
        }
        return b.append("]}").toString();
    }

    private static String live(int batterRuns, double crr, int lastBall) {
        // The over summary sits on ball 72, the older entry, and gives over 12's runs and the
        // bowler line Cal Dee 25/1(3.0) that the commentary check expects.
        String lastOver = "{'overNumber':12,'overRuns':10,'totalRuns':91,'totalWickets':2,"
                + "'overEndBatsmen':[{'player':" + player(601, "Ann Lee") + ",'runs':40,'balls':28},{'player':" + player(602, "Bob Ray") + ",'runs':11,'balls':9}],"
                + "'overEndBowlers':[{'player':" + player(701, "Cal Dee") + ",'overs':3.0,'conceded':25,'wickets':1}]}";
        // batterRuns sets Ann Lee's runs, crr the current run rate and lastBall the newest ball's
        // number, which are the parts the refresh test changes.
        return "{'matchId':501,'livePerformance':{'batsmen':["
                + "{'player':" + player(601, "Ann Lee") + ",'runs':" + batterRuns + ",'balls':30,'fours':4,'sixes':2,'strikerate':150.0},"
                + "{'player':" + player(602, "Bob Ray") + ",'runs':11,'balls':9,'fours':1,'sixes':0,'strikerate':122.2}],"
                + "'bowlers':[{'player':" + player(701, "Cal Dee") + ",'overs':3.0,'conceded':25,'wickets':1,'economy':8.33},"
                + "{'player':" + player(702, "Dan Fox") + ",'overs':2.0,'conceded':14,'wickets':0,'economy':7.0}]},"
                + "'recentBallCommentary':{'ballComments':["
                + "{'ballNumber':" + lastBall + ",'oversActual':12.1,'totalRuns':4,'isFour':true,'isSix':false,'isWicket':false,'wides':0,'noballs':0,"
                + "'title':'Cal Dee to Ann Lee','commentTextItems':[{'html':'FOUR, driven through cover'}],'over':null},"
                + "{'ballNumber':72,'oversActual':11.6,'totalRuns':1,'isFour':false,'isSix':false,'isWicket':false,'wides':0,'noballs':0,"
                + "'title':'Dan Fox to Bob Ray','commentTextItems':[{'html':'1 run, pushed to long on'}],'over':" + lastOver + "}]},"
                + "'supportInfo':{'liveInfo':{'type':'OVER','currentRunRate':" + crr + ",'requiredRunrate':7.5,'currentRunRatePerBall':0,'requiredRunratePerBall':0},"
                + "'liveSummary':{'partnershipText':'40 (28)','recentBalls':[{'oversActual':11.6,'totalRuns':1,'isFour':false,'isSix':false,'isWicket':false,'wides':0,'noballs':0}]}}}";
    }

    @Before
    public void startServer() throws Exception {
        // Formatted in UTC because the pattern writes a literal Z.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        upcomingStart = iso.format(new Date(System.currentTimeMillis() + UPCOMING_IN));
        File dir = tmp.getRoot();
        TestSupport.write(dir, "cricinfo/series.json", jsonOf("[{'objectId':" + SERIES + ",'name':'Test League','longName':'Test League 2024'}]"));
        TestSupport.write(dir, "cricinfo/matches.json", jsonOf("[" + liveMatch("91/2") + ","
                + match(502, "Upcoming Match", "SCHEDULED", "", "{MATCH_START_HOURS} hrs", upcomingStart, "T20", team(1, "ALP", null, null), team(2, "BET", null, null)) + ","
                + match(503, "Short Match", "FINISHED", "RESULT", "ALP won by 20 runs", "2024-03-03T10:00:00.000Z", "T20", team(1, "ALP", "170/6", "20 ov"), team(2, "BET", "150/8", "20 ov")) + ","
                + match(504, "Long Match", "FINISHED", "RESULT", "ALP won by 5 wickets", "2024-02-20T04:00:00.000Z", "TEST", team(1, "ALP", "250 & 180/5", ""), team(2, "BET", "300 & 129", "")) + "]"));
        // Match 503's first innings has 8 extras and 170/6 in 20.0 overs. Match 504's four innings
        // run BET, ALP, BET, ALP, which fixes the Test tab labels, and each has its own extras (11
        // to 14).
        TestSupport.write(dir, "cricinfo/scorecards.json", jsonOf("["
                + "{'matchId':501,'innings':[" + innings(1, "ALP", 1, 150, 5, 20.0, 7) + "," + innings(2, "BET", 2, 91, 2, 12.0, 3) + "]},"
                + "{'matchId':503,'innings':[" + innings(1, "ALP", 1, 170, 6, 20.0, 8) + "," + innings(2, "BET", 2, 150, 8, 20.0, 5) + "]},"
                + "{'matchId':504,'innings':[" + innings(2, "BET", 1, 300, 10, 90.0, 11) + "," + innings(1, "ALP", 2, 250, 10, 80.0, 12) + ","
                + innings(2, "BET", 3, 129, 10, 50.0, 13) + "," + innings(1, "ALP", 4, 180, 5, 45.0, 14) + "]}]"));
        // Only match 501 has live figures: Ann Lee on 45, a run rate of 7.58 and newest ball 73.
        TestSupport.write(dir, "cricinfo/live.json", jsonOf("[" + live(45, 7.58, 73) + "]"));
        server = MainThreadReplies.startScreens(dir);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void post(String kind, String json) throws Exception {
        // Data posted here reaches the running server, so a test can add a match or move a score
        // while the screens are open.
        HttpURLConnection c = (HttpURLConnection) new URL(ReplacementServer.urls(server).get("cricinfo.url") + "_data/" + kind).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(jsonOf(json).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    // ---- view helpers ----

    private static void texts(View v, List<String> out) {
        // An invisible view and everything under it are skipped, so texts in GONE sections never
        // reach a row's string.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Each row of the list as the adapter binds it: its visible texts joined by "|". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> rows(RecyclerView recycler) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter a = recycler.getAdapter();
        if (a == null) return rows;
        // Positions are bound into fresh holders rather than read from laid-out children, so every
        // item is read even though the list is never laid out.
        for (int i = 0; i < a.getItemCount(); i++) rows.add(String.join("|", texts(row(recycler, i))));
        return rows;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView recycler, int i) {
        RecyclerView.Adapter a = recycler.getAdapter();
        // The holder is made for the item's own view type, so adapters with several row layouts
        // bind the right one.
        RecyclerView.ViewHolder h = a.createViewHolder(recycler, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** A copy of a listed match, to change and list as another one. */
    private static Match copy(Match m, int id) {
        // A Gson round trip builds new objects throughout, so changing the copy's teams leaves the
        // original match untouched.
        Match c = new Gson().fromJson(new Gson().toJson(m), Match.class);
        c.objectId = id;
        return c;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    private static View clickable(View v) {
        // Searches depth-first, the view itself before its children in order, and returns null
        // when nothing in the tree has a listener.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The pager's page fragment at position (FragmentStateAdapter tags them "f" + position), after showing it. */
    private static Fragment page(FragmentManager fm, ViewPager2 pager, int position) throws Exception {
        // No smooth scroll, so the current item changes at once.
        pager.setCurrentItem(position, false);
        // The pager makes its pages when it is laid out: ask for a layout and let a frame pass.
        TestSupport.waitFor(() -> {
            pager.requestLayout();
            advance(16);
            return fm.findFragmentByTag("f" + position) != null && fm.findFragmentByTag("f" + position).getView() != null;
        });
        return fm.findFragmentByTag("f" + position);
    }

    /** Destroys the fragment's view and makes it again, the instance kept. */
    private static void recreateView(FragmentManager fm, Fragment f) {
        // Detach destroys the view and attach makes it again through the fragment's view creation,
        // which is where the lists reload; commitNow runs each step at once.
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
    }

    private static RecyclerView recycler(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static void advance(long ms) {
        // Moves the paused main looper's clock on and runs everything that is due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent screen(Class<?> c, int matchId, String type, String countdown) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c)
                .putExtra("seriesId", SERIES).putExtra("matchId", matchId).putExtra("type", type);
        // The countdown extra is added only when one is given.
        return countdown == null ? i : i.putExtra("countdown", countdown);
    }

    // ---- the lists ----

    @Test
    public void listsShowLiveUpcomingAndCompletedMatchesInOrder() throws Exception {
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Three tabs, live, upcoming and completed, on pager pages 0 to 2.
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("Live", activity.tabLayout.getTabAt(0).getText().toString());

        FixturesFragment live = (FixturesFragment) page(fm, activity.viewPager, 0);
        TestSupport.waitFor(() -> live.recycler.getAdapter() != null);
        List<String> liveRows = rows(live.recycler);
        assertEquals(1, liveRows.size());
        // The row text is the failure message, so a mismatch shows what was bound.
        assertTrue(liveRows.get(0), liveRows.get(0).contains("ALP") && liveRows.get(0).contains("91/2"));
        assertEquals(View.GONE, live.noMatchesLayout.getVisibility());
        // The clicked row is one bound by rows()'s helper, not one in the list, so the intent
        // comes from the adapter's click handling for position 0.
        clickable(row(live.recycler, 0)).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoardLiveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(501, started.getIntExtra("matchId", 0));
        assertEquals("live", started.getStringExtra("type"));
        // A reused row bound to a match without status text opens that match
        List<Match> listed = ((MatchAdapter) live.recycler.getAdapter()).matches;
        // The copy added as 591 has its status text cleared and is bound into row 0's view,
        // checking that the click uses the newly bound match.
        listed.add(copy(listed.get(0), 591));
        listed.get(1).statusText = null;
        clickable(ScreenRows.rebound(live.recycler, 0, 1)).performClick();
        assertEquals(591, shadowOf(activity).getNextStartedActivity().getIntExtra("matchId", 0));

        // Upcoming: the matches not started yet.
        activity.tabLayout.getTabAt(1).select();
        UpcomingFixturesFragment upcoming = (UpcomingFixturesFragment) page(fm, activity.viewPager, 1);
        TestSupport.waitFor(() -> upcoming.recycler.getAdapter() != null);
        assertEquals(1, activity.viewPager.getCurrentItem());
        List<String> up = rows(upcoming.recycler);
        assertEquals(1, up.size());
        assertTrue(up.get(0), up.get(0).contains("Upcoming Match"));
        clickable(row(upcoming.recycler, 0)).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoardLiveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("upcoming", started.getStringExtra("type"));
        // The countdown extra carries the match's start time unchanged.
        assertEquals(upcomingStart, started.getStringExtra("countdown"));
        // Its view made again (as on a return to the page) reloads the schedule: each match is still listed once.
        recreateView(fm, upcoming);
        TestSupport.waitFor(() -> upcoming.recycler.getAdapter() != null);
        // Same rows as before: the reload replaced the list rather than adding to it.
        assertEquals(up, rows(upcoming.recycler));
        // A reused card bound to a begun match without a stage shows its overs and status, and opens it
        listed = ((HomeMatchAdapter) upcoming.recycler.getAdapter()).matches;
        listed.add(copy(listed.get(0), 592));
        // Copy 592 loses its stage and gains a status and a first-team score, as for a match
        // already begun.
        listed.get(1).stage = null;
        listed.get(1).statusText = "BET need 9 runs";
        listed.get(1).teams.get(0).score = "150/5";
        listed.get(1).teams.get(0).scoreInfo = "20 ov";
        View card = ScreenRows.rebound(upcoming.recycler, 0, 1);
        assertEquals("20 ov", text(card, R.id.homeTeamOvers));
        assertEquals("BET need 9 runs", text(card, R.id.matchStatus));
        clickable(card).performClick();
        assertEquals(592, shadowOf(activity).getNextStartedActivity().getIntExtra("matchId", 0));

        // Completed: most recent first; a tap opens the finished-match screen.
        CompletedFixturesFragment done = (CompletedFixturesFragment) page(fm, activity.viewPager, 2);
        TestSupport.waitFor(() -> done.recycler.getAdapter() != null);
        assertEquals(2, activity.tabLayout.getSelectedTabPosition());
        List<String> fin = rows(done.recycler);
        assertEquals(2, fin.size());
        // Match 503 started later than 504, so it is the first row.
        assertTrue(fin.get(0), fin.get(0).contains("Short Match") && fin.get(0).contains("ALP won by 20 runs"));
        assertTrue(fin.get(1), fin.get(1).contains("Long Match"));
        clickable(row(done.recycler, 0)).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(503, started.getIntExtra("matchId", 0));
        recreateView(fm, done);
        TestSupport.waitFor(() -> done.recycler.getAdapter() != null);
        assertEquals(fin, rows(done.recycler));
        // A reused row bound to a match whose away team has no score shows no overs for it
        listed = ((HomeMatchesAdapter) done.recycler.getAdapter()).matches;
        listed.add(copy(listed.get(0), 593));
        // Index 2 is the copy, 593, after the two fetched matches.
        listed.get(2).teams.get(1).score = null;
        assertEquals("", text(ScreenRows.rebound(done.recycler, 0, 2), R.id.awayTeamOvers));

        // The Fixtures tab (MatchesFragment) pages through the same lists.
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The same lists, hosted this time inside a fragment, so its pages are found in that
        // fragment's child manager.
        app.ui.MatchesFragment matches = new app.ui.MatchesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, matches).commitNow();
        ViewPager2 pager = matches.getView().findViewById(R.id.viewPager2);
        FixturesFragment tabLive = (FixturesFragment) page(matches.getChildFragmentManager(), pager, 0);
        TestSupport.waitFor(() -> tabLive.recycler.getAdapter() != null);
        assertTrue(rows(tabLive.recycler).get(0).contains("91/2"));
        assertTrue(page(matches.getChildFragmentManager(), pager, 2) instanceof CompletedFixturesFragment);
    }

    // ---- the finished match ----

    @Test
    public void finishedMatchShowsHeaderSummaryAndScorecardByInnings() throws Exception {
        // Finished match 503, opened with type completed and no countdown.
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class, screen(ScoreBoardActivity.class, 503, "completed", null)).setup().get();
        TestSupport.waitFor(() -> activity.matchTitleText.getText().length() > 0);
        // The title joins the series' long name from the series file with the match title.
        assertEquals("Test League 2024, Short Match", activity.matchTitleText.getText().toString());
        assertEquals("ALP won by 20 runs", activity.resultText.getText().toString());
        assertEquals("ALP", activity.homeTeamNameText.getText().toString());
        assertEquals("150/8", activity.awayScoreText.getText().toString());
        // The brackets hold the innings' overs as 20.0, not the match list's "20 ov" text.
        assertEquals("(20.0)", activity.homeOversText.getText().toString());
        assertEquals("Info", activity.scoreTabs.getTabAt(0).getText().toString());
        FragmentManager fm = activity.getSupportFragmentManager();

        // Page 1 is the summary; page 0 is the Info tab.
        InningSummaryFragment summary = (InningSummaryFragment) page(fm, activity.viewPager, 1);
        TestSupport.waitFor(() -> summary.secondScoreText.getText().length() > 0);
        assertEquals("ALP", summary.firstTeamText.getText().toString());
        assertEquals("170/6", summary.firstScoreText.getText().toString());
        assertEquals("BET", summary.secondTeamText.getText().toString());
        assertEquals("150/8", summary.secondScoreText.getText().toString());
        assertTrue(rows(summary.firstBatsmanRecycler).get(0).contains("P1 Opener"));

        ScoreFragment score = (ScoreFragment) page(fm, activity.viewPager, 2);
        TestSupport.waitFor(() -> score.mainLayout.getVisibility() == View.VISIBLE);
        assertEquals("ALP", score.firstInningText.getText().toString());
        assertEquals("BET", score.secondInningText.getText().toString());
        FragmentManager inner = score.getChildFragmentManager();
        Fragment first = page(inner, score.inningsPager, 0);
        TestSupport.waitFor(() -> first.getView().findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        List<String> bat = rows(recycler(first, R.id.batsManRecycler));
        assertEquals(2, bat.size()); // the DNB batter is left out
        // 41 is 40 + 1 from the first innings, shown next to its dismissal text.
        assertTrue(bat.get(0), bat.get(0).contains("P1 Opener") && bat.get(0).contains("41") && bat.get(0).contains("c x b y"));
        assertTrue(rows(recycler(first, R.id.bowlerRecycler)).get(0).contains("P1 Quick"));
        // The first innings of 503 was built with 8 extras.
        assertEquals("8", text(first.getView(), R.id.extraRuns));
        assertEquals("170/6(20.0)", text(first.getView(), R.id.totalRuns));
        List<String> fow = rows(recycler(first, R.id.wicketsRecycler));
        assertEquals(1, fow.size());
        // One wicket: the opener out at 51 runs in 6.2 overs.
        assertTrue(fow.get(0), fow.get(0).contains("P1 Opener") && fow.get(0).contains("51/1") && fow.get(0).contains("6.2 Overs"));
        assertTrue(text(first.getView(), R.id.yetToBat).contains("P1 Tail"));

        // The innings label is clicked before page 1 of the inner pager is read.
        score.secondInningText.performClick();
        SecondInningsFragment second = (SecondInningsFragment) page(inner, score.inningsPager, 1);
        TestSupport.waitFor(() -> second.getView().findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        assertTrue(rows(recycler(second, R.id.batsManRecycler)).get(0).contains("P2 Opener"));
        assertTrue(rows(recycler(second, R.id.bowlerRecycler)).get(0).contains("P2 Quick"));
        assertEquals("5", text(second.getView(), R.id.extraRuns));
    }

    @Test
    public void testMatchHasFourInningsTabsEachWithItsOwnCard() throws Exception {
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class, screen(ScoreBoardActivity.class, 504, "completed", null)).setup().get();
        ScoreFragment score = (ScoreFragment) page(activity.getSupportFragmentManager(), activity.viewPager, 2);
        TestSupport.waitFor(() -> score.mainLayout.getVisibility() == View.VISIBLE);
        // The four-innings strip shows for this Test match.
        assertEquals(View.VISIBLE, score.testLayoutScroll.getVisibility());
        // The first innings of 504 was BET's, and the fourth was ALP's second.
        assertEquals("BET 1st Inning", score.firstTestInningText.getText().toString());
        assertEquals("ALP 2nd Inning", score.fourthTestInningText.getText().toString());

        FragmentManager inner = score.getChildFragmentManager();
        score.thirdTestInningText.performClick();
        Fragment third = page(inner, score.inningsPager, 2);
        TestSupport.waitFor(() -> third.getView().findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        assertTrue(rows(recycler(third, R.id.batsManRecycler)).get(0).contains("P3 Opener"));
        // Innings three was built with 13 extras.
        assertEquals("13", text(third.getView(), R.id.extraRuns));

        // The fourth innings' own bowlers and extras, not the second innings' ones.
        score.fourthTestInningText.performClick();
        FourthInningScoreboardFragment fourth = (FourthInningScoreboardFragment) page(inner, score.inningsPager, 3);
        TestSupport.waitFor(() -> fourth.getView().findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        assertTrue(rows(recycler(fourth, R.id.batsManRecycler)).get(0).contains("P4 Opener"));
        List<String> bowlers = rows(recycler(fourth, R.id.bowlerRecycler));
        assertTrue(bowlers.toString(), bowlers.get(0).contains("P4 Quick"));
        // Innings four: 14 extras and 180/5 in 45.0 overs, where the second innings had 12 extras.
        assertEquals("14", text(fourth.getView(), R.id.extraRuns));
        assertEquals("180/5(45.0)", text(fourth.getView(), R.id.totalRuns));
    }

    @Test
    public void summaryOfAMatchWithOneInningsShowsThatInnings() throws Exception {
        // Match 505 has one innings and an away side with no score.
        post("matches", match(505, "Rain Match", "FINISHED", "RESULT", "No result", "2024-03-04T10:00:00.000Z", "T20",
                team(1, "ALP", "60/1", "8 ov"), team(2, "BET", null, null)));
        post("scorecards", "{'matchId':505,'innings':[" + innings(1, "ALP", 1, 60, 1, 8.0, 2) + "]}");
        ScoreBoardActivity activity = Robolectric.buildActivity(ScoreBoardActivity.class, screen(ScoreBoardActivity.class, 505, "completed", null)).setup().get();
        InningSummaryFragment summary = (InningSummaryFragment) page(activity.getSupportFragmentManager(), activity.viewPager, 1);
        // The progress view going away marks the end of loading; the layout checks follow it.
        TestSupport.waitFor(() -> summary.progressAnimation.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, summary.mainLayout.getVisibility());
        assertTrue(summary.summaryNotAvailableLayout.getVisibility() != View.VISIBLE);
        assertEquals("ALP", summary.firstTeamText.getText().toString());
        assertEquals("60/1", summary.firstScoreText.getText().toString());
        assertEquals("8.0", summary.firstOverText.getText().toString());
        assertTrue(rows(summary.firstBowlerRecycler).get(0).contains("P1 Quick"));
        // There is no second innings, so the second team stays empty.
        assertEquals("", summary.secondTeamText.getText().toString());
    }

    // ---- the live and the upcoming match ----

    @Test
    public void liveMatchShowsScoreRatesPlayersCommentaryAndRefreshes() throws Exception {
        // Live match 501, with the countdown set to its start time.
        ScoreBoardLiveActivity activity = Robolectric.buildActivity(ScoreBoardLiveActivity.class, screen(ScoreBoardLiveActivity.class, 501, "live", "2024-03-05T10:00:00.000Z")).setup().get();
        TestSupport.waitFor(() -> activity.awayTeamScore.getText().length() > 0 && activity.currentRunRate.getText().length() > 0);
        assertEquals("Test League 2024, Live Match", activity.matchTitle.getText().toString());
        assertEquals("BET need 60 runs", activity.resultText.getText().toString());
        assertEquals("91/2", activity.awayTeamScore.getText().toString());
        assertEquals("(12.0)", activity.awayTeamOvers.getText().toString());
        // Both rates come from the live file's liveInfo.
        assertEquals("CRR : 7.58", activity.currentRunRate.getText().toString());
        assertEquals("RRR : 7.5", activity.requiredRunRate.getText().toString());
        assertEquals("Live", activity.tabLayout.getTabAt(0).getText().toString());

        LiveScoreFragment live = (LiveScoreFragment) page(activity.getSupportFragmentManager(), activity.viewPager, 0);
        TestSupport.waitFor(() -> recycler(live, R.id.batsManRecycler).getAdapter() != null);
        List<String> batters = rows(recycler(live, R.id.batsManRecycler));
        assertEquals(2, batters.size());
        // 45 is the batterRuns the start file was written with.
        assertTrue(batters.get(0), batters.get(0).contains("Ann Lee") && batters.get(0).contains("45"));
        assertTrue(rows(recycler(live, R.id.bowlerRecycler)).get(1).contains("Dan Fox"));
        // The partnership's run figure is kept, and the ball count in brackets is dropped.
        assertEquals("P'ship :40 ", text(live.getView(), R.id.partnerShipText));
        RecyclerView commentary = recycler(live, R.id.commentaryRecycler);
        List<String> balls = rows(commentary);
        assertEquals(2, balls.size());
        assertTrue(balls.get(0), balls.get(0).contains("FOUR, driven through cover") && !balls.get(0).contains("End of over"));
        // Commentary runs newest first: ball 73 is plain, then ball 72 carries over 12's summary.
        assertTrue(balls.get(1), balls.get(1).contains("End of over 12(10 runs)") && balls.get(1).contains("Cal Dee 25/1(3.0)"));
        // A row that showed an over's end, bound again to a plain ball, drops the summary.
        RecyclerView.Adapter<?> a = commentary.getAdapter();
        // One holder is bound to the over-end ball and then to a plain ball, so anything left over
        // from the first binding would show.
        RecyclerView.ViewHolder h = a.createViewHolder(commentary, 0);
        ((RecyclerView.Adapter) a).bindViewHolder(h, 1);
        ((RecyclerView.Adapter) a).bindViewHolder(h, 0);
        assertTrue(String.join("|", texts(h.itemView)), !String.join("|", texts(h.itemView)).contains("End of over"));

        // The server's score moves on: the 1-s refresh picks it up.
        post("matches", liveMatch("97/2"));
        // Both the list's score and the live figures move, since the header's away score and the
        // run rate are checked against each.
        post("live", live(51, 8.08, 74));
        // 1.1 s of looper time, just past the 1-s refresh.
        advance(1100);
        TestSupport.waitFor(() -> activity.awayTeamScore.getText().toString().equals("97/2")
                && activity.currentRunRate.getText().toString().equals("CRR : 8.08"));
        TestSupport.waitFor(() -> rows(recycler(live, R.id.batsManRecycler)).get(0).contains("51"));
    }

    /**
     * A live Test whose first replies come before play (no live figures) and before any wicket:
     * later refreshes bring the live figures (with no commentary block yet), then all four innings
     * and their wickets, and each page shows what the latest reply has.
     */
    @Test
    public void liveTestPagesFollowTheRefreshesFromNoWicketsToWickets() throws Exception {
        post("matches", match(506, "Live Test", "LIVE", "Live", "Day 1", "2024-03-05T04:00:00.000Z", "TEST",
                team(1, "ALP", "60/0", "20 ov"), team(2, "BET", null, null)));
        // A live record with nothing but the match id, so the page shows that live figures are not
        // available.
        post("live", "{'matchId':506}");
        post("scorecards", testCard(1, false));
        ScoreBoardLiveActivity activity = Robolectric.buildActivity(ScoreBoardLiveActivity.class, screen(ScoreBoardLiveActivity.class, 506, "live", "2024-03-05T04:00:00.000Z")).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        LiveScoreFragment live = (LiveScoreFragment) page(fm, activity.viewPager, 0);
        TestSupport.waitFor(() -> live.getView().findViewById(R.id.liveNotAvailable).getVisibility() == View.VISIBLE);
        // Reuses match 501's live figures under id 506 and replaces the whole commentary block
        // with null.
        post("live", live(45, 3.0, 73).replace("'matchId':501", "'matchId':506")
                .replaceAll("'recentBallCommentary':.*'supportInfo'", "'recentBallCommentary':null,'supportInfo'"));
        advance(1100);
        TestSupport.waitFor(() -> live.getView().findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, live.getView().findViewById(R.id.liveNotAvailable).getVisibility());
        assertTrue(rows(recycler(live, R.id.batsManRecycler)).get(0).contains("Ann Lee"));

        // Innings by innings: each page is open while its innings is not begun (pages 2-4), then
        // begun with no wicket, then with one; the page's own refresh follows each step.
        ScoreFragment score = (ScoreFragment) page(fm, activity.viewPager, 2);
        TestSupport.waitFor(() -> score.mainLayout.getVisibility() == View.VISIBLE);
        FragmentManager inner = score.getChildFragmentManager();
        // Pages 0 to 3 each go through no wicket and then a wicket; page 0's first step needs no
        // post, because the start card already holds innings 1 without a wicket.
        for (int p = 0; p < 4; p++) {
            View v = page(inner, score.inningsPager, p).getView();
            // Waits on scoreNotAvailable when the page has one, and on mainLayout otherwise.
            TestSupport.waitFor(() -> v.findViewById(v.findViewById(R.id.scoreNotAvailable) == null ? R.id.mainLayout : R.id.scoreNotAvailable).getVisibility() == View.VISIBLE);
            for (boolean wickets : new boolean[]{false, true}) {
                if (p > 0 || wickets) {
                    post("scorecards", testCard(p + 1, wickets));
                    // 5.1 s of looper time lets the page's refresh run and fetch the card just
                    // posted.
                    advance(5100);
                }
                // The fall-of-wicket section is expected only once the innings has its wicket.
                int fow = wickets ? View.VISIBLE : View.GONE;
                TestSupport.waitFor(() -> v.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE
                        && v.findViewById(R.id.fall0fWicketLayout).getVisibility() == fow);
                if (p > 0) assertEquals("page " + p, View.GONE, v.findViewById(R.id.scoreNotAvailable).getVisibility());
            }
        }
    }

    @Test
    public void liveMatchInItsFirstInningsShowsTheOversOfTheAwaySideBatting() throws Exception {
        post("matches", match(506, "Early Match", "LIVE", "Live", "BET batting", "2024-03-05T10:00:00.000Z", "T20",
                team(1, "ALP", null, null), team(2, "BET", "40/1", "5 ov")));
        // The only innings is BET's, the away side.
        post("scorecards", "{'matchId':506,'innings':[" + innings(2, "BET", 1, 40, 1, 5.0, 1) + "]}");
        ScoreBoardLiveActivity activity = Robolectric.buildActivity(ScoreBoardLiveActivity.class, screen(ScoreBoardLiveActivity.class, 506, "live", "2024-03-05T10:00:00.000Z")).setup().get();
        TestSupport.waitFor(() -> activity.awayTeamName.getText().length() > 0);
        // The away overs come from that innings' 5.0 overs.
        assertEquals("(5.0)", activity.awayTeamOvers.getText().toString());
    }

    @Test
    public void upcomingMatchCountsDownToItsStart() throws Exception {
        ScoreBoardLiveActivity activity = Robolectric.buildActivity(ScoreBoardLiveActivity.class, screen(ScoreBoardLiveActivity.class, 502, "upcoming", upcomingStart)).setup().get();
        // An upcoming match shows no run rates.
        assertEquals(View.GONE, activity.findViewById(R.id.runRateLayout).getVisibility());
        // Lets the countdown tick at least once.
        advance(1100);
        TestSupport.waitFor(() -> activity.resultText.getText().toString().startsWith("Starts in"));
        String text = activity.resultText.getText().toString();
        // Only the prefix and the suffix are fixed, since the seconds depend on how long the test
        // took.
        assertTrue(text, text.startsWith("Starts in : 2 days 3 hours 10 mins ") && text.endsWith(" secs"));
        assertNotNull(activity.matchCountdown);
    }

    @Test
    public void unknownMatchEndsInTheErrorPath() throws Exception {
        // Earlier log entries are cleared so the wait below sees only this screen's.
        ShadowLog.clear();
        ScoreBoardActivity done = Robolectric.buildActivity(ScoreBoardActivity.class, screen(ScoreBoardActivity.class, 999, "completed", null)).setup().get();
        TestSupport.waitFor(() -> !ShadowLog.getLogsForTag("appdebug").isEmpty());
        // Unknown id 999 ends in the error path, whose first entry under appdebug is Not Found.
        assertEquals("Not Found", ShadowLog.getLogsForTag("appdebug").get(0).msg);
        assertEquals("", done.matchTitleText.getText().toString());

        // The live screen logs under its own tag, and its title likewise stays empty.
        ScoreBoardLiveActivity live = Robolectric.buildActivity(ScoreBoardLiveActivity.class, screen(ScoreBoardLiveActivity.class, 999, "live", null)).setup().get();
        TestSupport.waitFor(() -> !ShadowLog.getLogsForTag("zorvan").isEmpty());
        assertEquals("", live.matchTitle.getText().toString());
    }
}
