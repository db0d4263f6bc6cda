package liveline.ipl2021.miscellaneous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import liveline.ipl2021.TestSupport;
import liveline.ipl2021.cricketausapi.Root;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ICC player rankings of a format and type come by rating; an unknown format reaches onRankingsFailed. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRankingsApiTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer(TestSupport.write(tmp.getRoot(), "icc/t20i.json", "{\"bowl\":["
                + "{\"player\":{\"fullName\":\"Low Rated\"},\"rating\":610},"
                + "{\"player\":{\"fullName\":\"Top Rated\"},\"rating\":720}]}"));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void rankingsComeByRatingAndUnknownFormatFails() throws Exception {
        PlayerRankingsApi api = new PlayerRankingsApi();
        Replies bowlers = new Replies();
        Replies unknown = new Replies();
        api.loadPlayerRankings(bowlers, "t20i", "bowl");
        api.loadPlayerRankings(unknown, "odi", "bowl");
        Root root = bowlers.await();
        unknown.await();

        assertEquals(2, root.content.size());
        assertEquals("Top Rated", root.content.get(0).player.fullName);
        assertEquals(720, root.content.get(0).rating);
        assertTrue(unknown.failed);
    }
}
