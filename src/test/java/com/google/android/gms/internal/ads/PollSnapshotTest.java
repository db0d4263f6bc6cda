package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import liveline.ipl2021.TestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The poll snapshot reads the poll record, a vote adds one to its count, and an unknown poll does not exist. */
public class PollSnapshotTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer(TestSupport.write(tmp.getRoot(), "poll/final.json", "{\"visible\":true,\"pollTitle\":\"Winner?\","
                + "\"option1\":\"Red\",\"option2\":\"Blue\",\"option3\":\"-\",\"option4\":\"\","
                + "\"1count\":5,\"2count\":2,\"3count\":0,\"4count\":0}"));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void readsVotesAndMissesUnknownPoll() {
        p30 poll = p30.fetch("final");
        assertTrue(poll.e());
        assertTrue(poll.d("visible").f(Boolean.class));
        assertEquals("Blue", poll.d("option2").f(String.class));

        p30.vote("final", "2count");
        assertEquals(Integer.valueOf(3), p30.fetch("final").d("2count").f(Integer.class));
        assertFalse(p30.fetch("nope").e());
    }
}
