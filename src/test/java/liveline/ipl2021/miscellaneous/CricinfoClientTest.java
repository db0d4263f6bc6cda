package liveline.ipl2021.miscellaneous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import liveline.ipl2021.TestSupport;
import liveline.ipl2021.espnapi.CurrentMatchesContentModel;
import liveline.ipl2021.espnapi.EspnStandingResponseModel;
import liveline.ipl2021.espnapi.LiveScoreContentModel;
import liveline.ipl2021.espnapi.Match;
import liveline.ipl2021.espnapi.MatchesContentModel;
import liveline.ipl2021.espnapi.PlayerDataResponseModel;
import liveline.ipl2021.espnapi.PlayingXiContentModel;
import liveline.ipl2021.espnapi.ScorecardContentModel;
import liveline.ipl2021.espnapi.TopBBResponseModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import replacement.ReplacementServer;

/** CricinfoClient against the replacement's ESPN part, one test per group of pages. */
@RunWith(RobolectricTestRunner.class)
public class CricinfoClientTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    private static String j(String s) {
        return s.replace('\'', '"');
    }

    private static String match(int id, int series, String stage, String start) {
        return j("{'objectId':" + id + ",'title':'M" + id + "','stage':'" + stage + "','status':'','statusText':'s" + id
                + "','startTime':'" + start + "','format':'T20','series':{'objectId':" + series + "},"
                + "'ground':{'longName':'G'},'teams':[{'team':{'id':1,'name':'Alpha','abbreviation':'ALP'}},"
                + "{'team':{'id':2,'name':'Beta','abbreviation':'BET'}}]}");
    }

    @Before
    public void startServer() throws Exception {
        File dir = tmp.getRoot();
        TestSupport.write(dir, "cricinfo/series.json", j("[{'objectId':11,'longName':'Cup 11'},{'objectId':22,'longName':'Cup 22'}]"));
        TestSupport.write(dir, "cricinfo/matches.json", "[" + match(101, 11, "LIVE", "2024-03-05T10:00:00.000Z") + ","
                + match(102, 11, "SCHEDULED", "2024-03-09T10:00:00.000Z") + "," + match(103, 11, "FINISHED", "2024-03-03T10:00:00.000Z") + ","
                + match(104, 11, "FINISHED", "2024-03-01T10:00:00.000Z") + "," + match(201, 22, "FINISHED", "2024-02-01T10:00:00.000Z") + "]");
        server = TestSupport.startServer(dir);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Adds records through POST /cricinfo/_data/kind. */
    private void post(String kind, String json) throws Exception {
        URL url = new URL(ReplacementServer.urls(server).get("cricinfo.url") + "_data/" + kind);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private static List<Integer> ids(ArrayList<Match> matches) {
        List<Integer> ids = new ArrayList<>();
        for (Match m : matches) ids.add(m.objectId);
        return ids;
    }

    @Test
    public void matchListsComeByStageAndUnknownSeriesFails() throws Exception {
        CricinfoClient client = new CricinfoClient();
        final Replies current = new Replies();
        final Replies fixtures = new Replies();
        final Replies results = new Replies();
        final Replies unknown = new Replies();
        client.loadCurrentMatches(current);
        client.loadSchedule(fixtures, 11, true);
        client.loadSchedule(results, 11, false);
        client.loadSchedule(unknown, 99, true);
        TestSupport.waitFor(() -> current.done() && fixtures.done() && results.done() && unknown.done());

        // live, then upcoming, then each series' latest result
        assertEquals("[101, 102, 103, 201]", ids(((CurrentMatchesContentModel) current.reply).matches).toString());
        assertEquals("Cup 11", ((CurrentMatchesContentModel) current.reply).matches.get(0).series.longName);
        assertEquals("[101, 102]", ids(((MatchesContentModel) fixtures.reply).getContent().matches).toString());
        assertEquals("[104, 103]", ids(((MatchesContentModel) results.reply).getContent().matches).toString());
        assertTrue(unknown.failed);
    }

    @Test
    public void matchPagesComeByMatchAndUnknownMatchFails() throws Exception {
        post("scorecards", j("{'matchId':101,'innings':[{'team':{'id':1,'abbreviation':'ALP'},'runs':160,'wickets':4,'overs':20,'extras':7,"
                + "'inningBatsmen':[{'player':{'name':'Ann'},'battedType':'yes','runs':70,'dismissalText':{'long':'c X b Y'},"
                + "'dismissalBatsman':{'name':'Ann'},'fowWicketNum':1}],'inningBowlers':[],'inningFallOfWickets':[{}]},"
                + "{'team':{'id':2},'runs':40,'wickets':1,'overs':5.2,'inningBatsmen':[],'inningBowlers':[],'inningFallOfWickets':[]}]}"));
        post("live", j("{'matchId':101,'supportInfo':{'liveInfo':{'type':'OVER','currentRunRate':7.5},"
                + "'liveSummary':{'partnershipText':'20 (12)','recentBalls':[{'totalRuns':4,'isFour':true}]}}}"));
        post("squads", j("{'matchId':101,'teamPlayers':[{'team':{'id':1},'players':[{'player':{'name':'Ann'},'playingXi':true},"
                + "{'player':{'name':'Bea'},'playingXi':false}]},{'team':{'id':2},'players':[{'player':{'name':'Cy'},'playingXi':true}]}]}"));
        CricinfoClient client = new CricinfoClient();
        final Replies home = new Replies();
        final Replies card = new Replies();
        final Replies squad = new Replies();
        final Replies xi = new Replies();
        final Replies wrongSeries = new Replies();
        final Replies unknown = new Replies();
        client.loadLiveScore(home, 11, 101);
        client.loadScorecard(card, 11, 101);
        client.loadSquadPlayers(squad, 11, 101);
        client.loadTeamPlayers(xi, 11, 101);
        client.loadScorecard(wrongSeries, 22, 101);
        client.loadLiveScore(unknown, 11, 999);
        TestSupport.waitFor(() -> home.done() && card.done() && squad.done() && xi.done() && wrongSeries.done() && unknown.done());

        LiveScoreContentModel live = (LiveScoreContentModel) home.reply;
        assertEquals("M101", live.match.title);
        assertEquals("20 (12)", live.content.supportInfo.liveSummary.partnershipText);
        assertTrue(live.content.supportInfo.liveSummary.recentBalls.get(0).isFour);
        // the innings summary comes from the scorecard: 5.2 overs = 32 balls of 120
        assertEquals(32, live.content.innings.get(1).balls);
        assertEquals(120, live.content.innings.get(1).totalBalls);
        ScorecardContentModel scorecard = (ScorecardContentModel) card.reply;
        assertEquals(2, scorecard.content.innings.size());
        assertEquals("c X b Y", scorecard.content.innings.get(0).inningBatsmen.get(0).dismissalText.mylong);
        assertEquals(2, ((PlayingXiContentModel) squad.reply).content.matchPlayers.teamPlayers.get(0).players.size());
        assertEquals(1, ((PlayingXiContentModel) xi.reply).content.matchPlayers.teamPlayers.get(0).players.size());
        assertTrue(wrongSeries.failed);
        assertTrue(unknown.failed);
        assertNull(unknown.reply);
    }

    @Test
    public void playerPageComesByIdAndUnknownPlayerFails() throws Exception {
        post("players", j("[{'objectId':7,'longName':'Ann Example','dateOfBirth':{'year':1990,'month':4,'date':2},"
                + "'teams':[{'team':{'name':'Alpha'}}],'careerAverages':{'stats':[{'type':'BATTING','cl':3,'mt':12,'rn':345}]}}]"));
        CricinfoClient client = new CricinfoClient();
        final Replies player = new Replies();
        final Replies unknown = new Replies();
        client.loadPlayer(player, 7);
        client.loadPlayer(unknown, 8);
        TestSupport.waitFor(() -> player.done() && unknown.done());

        PlayerDataResponseModel page = (PlayerDataResponseModel) player.reply;
        assertEquals("Ann Example", page.player.longName);
        assertEquals(1990, page.player.dateOfBirth.year);
        assertEquals(345, page.content.careerAverages.stats.get(0).rn);
        assertEquals("Alpha", page.content.teams.get(0).team.name);
        assertTrue(unknown.failed);
    }

    @Test
    public void seriesPagesComeBySeriesAndUnknownSeriesFails() throws Exception {
        post("standings", j("{'seriesId':11,'groups':[{'name':'Group A','teamStats':[{'teamInfo':{'abbreviation':'ALP'},"
                + "'matchesPlayed':3,'matchesWon':2,'nrr':0.5,'points':4}]}]}"));
        CricinfoClient client = new CricinfoClient();
        final Replies standings = new Replies();
        final Replies home = new Replies();
        final Replies unknownStandings = new Replies();
        final Replies unknownHome = new Replies();
        client.loadStandings(standings, 11);
        client.loadSeriesHome(home, 11);
        client.loadStandings(unknownStandings, 99);
        client.loadSeriesHome(unknownHome, 99);
        TestSupport.waitFor(() -> standings.done() && home.done() && unknownStandings.done() && unknownHome.done());

        EspnStandingResponseModel table = (EspnStandingResponseModel) standings.reply;
        assertEquals("Group A", table.content.standings.groups.get(0).name);
        assertEquals("3", table.content.standings.groups.get(0).teamStats.get(0).matchesPlayed);
        assertEquals(4, table.content.standings.groups.get(0).teamStats.get(0).getPoints());
        assertTrue(home.reply instanceof TopBBResponseModel);
        assertTrue(unknownStandings.failed);
        assertTrue(unknownHome.failed);
    }

    /** The shipped sample data loads, and its Test has four innings. */
    @Test
    public void sampleDataServesTheTestScorecard() throws Exception {
        server.stop(0);
        server = ReplacementServer.start(0, new File("stubs/data"));
        ReplacementServer.useFromApp(server);
        final Replies card = new Replies();
        new CricinfoClient().loadScorecard(card, 1350001, 1350010);
        TestSupport.waitFor(card::done);

        ScorecardContentModel scorecard = (ScorecardContentModel) card.reply;
        assertEquals("TEST", scorecard.match.format);
        assertEquals(4, scorecard.content.innings.size());
    }
}
