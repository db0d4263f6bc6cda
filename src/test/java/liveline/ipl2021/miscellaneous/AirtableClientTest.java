package liveline.ipl2021.miscellaneous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import liveline.ipl2021.TestSupport;
import liveline.ipl2021.airtable.Root;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad table's records reach onSuccess; a missing live-link table reaches onFailure. */
@RunWith(RobolectricTestRunner.class)
public class AirtableClientTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer(TestSupport.write(tmp.getRoot(), "airtable/IndianAds.json",
                "{\"records\":[{\"fields\":{\"Name\":\"loadAds\",\"url\":\"true\"}}]}"));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void adRecordsArriveAndMissingTableFails() throws Exception {
        AirtableClient client = new AirtableClient();
        Replies ads = new Replies();
        Replies links = new Replies();
        client.fetchIndianAds(ads);
        client.fetchRecords(links);
        Root root = ads.await();
        links.await();

        assertEquals(1, root.getRecords().size());
        assertEquals("loadAds", root.getRecords().get(0).getFields().getName());
        assertEquals("true", root.getRecords().get(0).getFields().getUrl());
        assertTrue(links.failed);
    }
}
