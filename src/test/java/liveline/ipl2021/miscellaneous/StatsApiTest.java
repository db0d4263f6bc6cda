package liveline.ipl2021.miscellaneous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
import replacement.ReplacementServer;
import statlisteners.RankingDataCallback;
import statlisteners.StatsCallback;

/** Stat leaderboards of a competition come ranked from the stats server; an unknown competition reaches onError. */
@RunWith(RobolectricTestRunner.class)
public class StatsApiTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        File dir = new File(tmp.getRoot(), "bdcrictime/competitions");
        dir.mkdirs();
        Files.write(new File(dir, "7.json").toPath(), ("{\"players\":["
                + "{\"player\":{\"pid\":1,\"short_name\":\"A\"},\"batting\":{\"runs\":120},\"bowling\":{\"wickets\":3,\"econ\":\"8.10\"}},"
                + "{\"player\":{\"pid\":2,\"short_name\":\"B\"},\"batting\":{\"runs\":310}},"
                + "{\"player\":{\"pid\":3,\"short_name\":\"C\"},\"bowling\":{\"wickets\":9,\"econ\":\"6.25\"}}]}")
                .getBytes(StandardCharsets.UTF_8));
        Files.write(new File(tmp.getRoot(), "bdcrictime/iccranks.json").toPath(),
                "{\"teams\":{\"odis\":[{\"team\":\"NZ\",\"rating\":\"101\"},{\"team\":\"IND\",\"rating\":\"121\"}]}}"
                        .getBytes(StandardCharsets.UTF_8));
        server = ReplacementServer.start(0, tmp.getRoot());
        ReplacementServer.useFromApp(server);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void leaderboardsAreRankedAndUnknownCompetitionFails() throws Exception {
        StatsApi api = new StatsApi();
        Recorder runs = new Recorder();
        Recorder economy = new Recorder();
        Recorder unknown = new Recorder();
        api.loadBattingMostRuns(runs, 7);
        api.loadBowlingEconomy(economy, 7);
        api.loadBattingMostRuns(unknown, 8);
        runs.await();
        economy.await();
        unknown.await();

        assertEquals("[B 310, A 120]", runs.rows("runs"));
        assertEquals("[C 6.25, A 8.10]", economy.rows("econ"));
        assertTrue(unknown.failed);
    }

    @Test
    public void iccTeamRanksComeByRating() throws Exception {
        final RankingResponseModel[] got = new RankingResponseModel[1];
        new StatsApi().loadRankings(new RankingDataCallback() {
            @Override
            public void onSuccess(RankingResponseModel model) {
                got[0] = model;
            }

            @Override
            public void onEmpty() {
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (got[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Odi first = got[0].response.ranks.teams.odis.get(0);
        assertEquals("1 IND 121", first.rank + " " + first.team + " " + first.rating);
    }

    static final class Recorder implements StatsCallback {
        StatResponseModel model;
        boolean failed;

        @Override
        public void onFetch(StatResponseModel statResponse) {
            model = statResponse;
        }

        @Override
        public void onError() {
            failed = true;
        }

        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (model == null && !failed && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }

        String rows(String field) {
            List<String> out = new ArrayList<>();
            for (liveline.ipl2021.bdcrictime.Stat s : model.getResponse().getStats()) {
                out.add(s.getPlayer().getShort_name() + " " + (field.equals("runs") ? String.valueOf(s.getRuns()) : s.getEcon()));
            }
            return out.toString();
        }
    }
}
