package liveline.ipl2021.miscellaneous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import liveline.ipl2021.TestSupport;
import liveline.ipl2021.bdcrictime.Odi;
import liveline.ipl2021.bdcrictime.RankingResponseModel;
import liveline.ipl2021.bdcrictime.StatResponseModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stat leaderboards of a competition come ranked from the stats server; an unknown competition reaches onError. */
@RunWith(RobolectricTestRunner.class)
public class StatsApiTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        TestSupport.write(tmp.getRoot(), "bdcrictime/competitions/7.json", "{\"players\":["
                + "{\"player\":{\"pid\":1,\"short_name\":\"A\"},\"batting\":{\"runs\":120},\"bowling\":{\"wickets\":3,\"econ\":\"8.10\"}},"
                + "{\"player\":{\"pid\":2,\"short_name\":\"B\"},\"batting\":{\"runs\":310}},"
                + "{\"player\":{\"pid\":3,\"short_name\":\"C\"},\"bowling\":{\"wickets\":9,\"econ\":\"6.25\"}}]}");
        TestSupport.write(tmp.getRoot(), "bdcrictime/iccranks.json",
                "{\"teams\":{\"odis\":[{\"team\":\"NZ\",\"rating\":\"101\"},{\"team\":\"IND\",\"rating\":\"121\"}]}}");
        server = TestSupport.startServer(tmp.getRoot());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void leaderboardsAreRankedAndUnknownCompetitionFails() throws Exception {
        StatsApi api = new StatsApi();
        Replies runs = new Replies();
        Replies economy = new Replies();
        Replies unknown = new Replies();
        api.loadBattingMostRuns(runs, 7);
        api.loadBowlingEconomy(economy, 7);
        api.loadBattingMostRuns(unknown, 8);
        StatResponseModel runsModel = runs.await();
        StatResponseModel economyModel = economy.await();
        unknown.await();

        assertEquals("[B 310, A 120]", rows(runsModel, "runs"));
        assertEquals("[C 6.25, A 8.10]", rows(economyModel, "econ"));
        assertTrue(unknown.failed);
    }

    @Test
    public void iccTeamRanksComeByRating() throws Exception {
        Replies ranks = new Replies();
        new StatsApi().loadRankings(ranks);
        RankingResponseModel got = ranks.await();
        Odi first = got.response.ranks.teams.odis.get(0);
        assertEquals("1 IND 121", first.rank + " " + first.team + " " + first.rating);
    }

    private static String rows(StatResponseModel model, String field) {
        List<String> out = new ArrayList<>();
        for (liveline.ipl2021.bdcrictime.Stat s : model.getResponse().getStats()) {
            out.add(s.getPlayer().getShort_name() + " " + (field.equals("runs") ? String.valueOf(s.getRuns()) : s.getEcon()));
        }
        return out.toString();
    }
}
