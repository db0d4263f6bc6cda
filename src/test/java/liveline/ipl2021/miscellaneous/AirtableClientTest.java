package liveline.ipl2021.miscellaneous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.listener.RecordsListener;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import liveline.ipl2021.airtable.Root;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import replacement.ReplacementServer;

/** The ad table's records reach onSuccess; a missing live-link table reaches onFailure. */
@RunWith(RobolectricTestRunner.class)
public class AirtableClientTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        File dir = new File(tmp.getRoot(), "airtable");
        dir.mkdirs();
        Files.write(new File(dir, "IndianAds.json").toPath(),
                "{\"records\":[{\"fields\":{\"Name\":\"loadAds\",\"url\":\"true\"}}]}".getBytes(StandardCharsets.UTF_8));
        server = ReplacementServer.start(0, tmp.getRoot());
        ReplacementServer.useFromApp(server);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void adRecordsArriveAndMissingTableFails() throws Exception {
        AirtableClient client = new AirtableClient();
        Recorder ads = new Recorder();
        Recorder links = new Recorder();
        client.fetchIndianAds(ads);
        client.fetchRecords(links);
        ads.await();
        links.await();

        assertEquals(1, ads.root.getRecords().size());
        assertEquals("loadAds", ads.root.getRecords().get(0).getFields().getName());
        assertEquals("true", ads.root.getRecords().get(0).getFields().getUrl());
        assertTrue(links.failed);
    }

    static final class Recorder implements RecordsListener {
        Root root;
        boolean failed;

        @Override
        public void onSuccess(Root root) {
            this.root = root;
        }

        @Override
        public void onFailure() {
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
