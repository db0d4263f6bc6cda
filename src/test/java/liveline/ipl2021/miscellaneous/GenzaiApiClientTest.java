package liveline.ipl2021.miscellaneous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import liveline.ipl2021.TestSupport;
import liveline.ipl2021.GenzaiApiListeners.FantasyListListener;
import liveline.ipl2021.GenzaiApiListeners.FantasyListener;
import liveline.ipl2021.GenzaiApiListeners.SeriesListener;
import liveline.ipl2021.GenzaiApiModel.FantasyListRoot;
import liveline.ipl2021.GenzaiApiModel.FantasyRoot;
import liveline.ipl2021.GenzaiApiModel.SeriesRoot;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Match list, a match's prediction and team images, and a series list arrive; an unknown match reaches onError. */
@RunWith(RobolectricTestRunner.class)
public class GenzaiApiClientTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        File dir = tmp.getRoot();
        TestSupport.write(dir, "genzai/matches.json", "[{\"matchId\":\"m1\",\"team1\":\"IND\",\"team2\":\"AUS\"}]");
        TestSupport.write(dir, "genzai/fantasy/m1.json", "{\"team1Name\":\"IND\",\"team2Name\":\"AUS\",\"fantasyTeam1\":\"t1.png\","
                + "\"fantasyTeam2\":\"t2.png\",\"pitchReports\":[\"flat\"]}");
        TestSupport.write(dir, "genzai/series.json", "{\"intlSeries\":[{\"id\":4,\"tournament\":\"Tour\",\"statsId\":\"9\",\"visibility\":true}]}");
        server = TestSupport.startServer(dir);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void fantasyDataArrivesAndUnknownMatchFails() throws Exception {
        GenzaiApiClient client = new GenzaiApiClient();
        final Object[] got = new Object[5];
        client.fetchMatchList(new Slot(got, 0));
        client.fetchFantasy(new Slot(got, 1), "m1");
        client.fetchFantasyDetail(new Slot(got, 2), "m1");
        client.fetchFantasy(new Slot(got, 3), "m2");
        client.loadSeries(new Slot(got, 4), "intlSeries");
        TestSupport.waitFor(() -> got[0] != null && got[1] != null && got[2] != null && got[3] != null && got[4] != null);

        assertEquals("m1", ((FantasyListRoot) got[0]).matches.get(0).matchId);
        assertEquals("flat", ((FantasyRoot) got[1]).pitchReports.get(0));
        assertEquals("t2.png", ((FantasyRoot) got[2]).fantasyTeam2);
        assertNotNull((String) got[3]);
        assertEquals("9", ((SeriesRoot) got[4]).getData().get(0).statsId);
    }

    /** Puts what a call brought (its root, or "error " and the message) in its slot. */
    static final class Slot implements FantasyListListener, FantasyListener, SeriesListener {
        private final Object[] got;
        private final int slot;

        Slot(Object[] got, int slot) {
            this.got = got;
            this.slot = slot;
        }

        @Override
        public void onSuccess(FantasyListRoot root) {
            got[slot] = root;
        }

        @Override
        public void onSuccess(FantasyRoot root) {
            got[slot] = root;
        }

        @Override
        public void onFetch(SeriesRoot root) {
            got[slot] = root;
        }

        @Override
        public void onError(String message) {
            got[slot] = "error " + message;
        }
    }
}
