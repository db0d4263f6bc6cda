package liveline.ipl2021.miscellaneous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import liveline.ipl2021.cricketausapi.Root;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import replacement.ReplacementServer;
import statlisteners.PlayerRankingsListener;

/** ICC player rankings of a format and type come by rating; an unknown format reaches onRankingsFailed. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRankingsApiTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        File dir = new File(tmp.getRoot(), "icc");
        dir.mkdirs();
        Files.write(new File(dir, "t20i.json").toPath(), ("{\"bowl\":["
                + "{\"player\":{\"fullName\":\"Low Rated\"},\"rating\":610},"
                + "{\"player\":{\"fullName\":\"Top Rated\"},\"rating\":720}]}").getBytes(StandardCharsets.UTF_8));
        server = ReplacementServer.start(0, tmp.getRoot());
        ReplacementServer.useFromApp(server);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void rankingsComeByRatingAndUnknownFormatFails() throws Exception {
        PlayerRankingsApi api = new PlayerRankingsApi();
        Recorder bowlers = new Recorder();
        Recorder unknown = new Recorder();
        api.loadPlayerRankings(bowlers, "t20i", "bowl");
        api.loadPlayerRankings(unknown, "odi", "bowl");
        bowlers.await();
        unknown.await();

        assertEquals(2, bowlers.root.content.size());
        assertEquals("Top Rated", bowlers.root.content.get(0).player.fullName);
        assertEquals(720, bowlers.root.content.get(0).rating);
        assertTrue(unknown.failed);
    }

    static final class Recorder implements PlayerRankingsListener {
        Root root;
        boolean failed;

        @Override
        public void onRankingsLoaded(Root root) {
            this.root = root;
        }

        @Override
        public void onRankingsFailed() {
            failed = true;
        }

        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (root == null && !failed && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }
}
