package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import replacement.ReplacementServer;

/** The poll snapshot reads the poll record, a vote adds one to its count, and an unknown poll does not exist. */
public class PollSnapshotTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        File dir = new File(tmp.getRoot(), "poll");
        dir.mkdirs();
        Files.write(new File(dir, "final.json").toPath(), ("{\"visible\":true,\"pollTitle\":\"Winner?\","
                + "\"option1\":\"Red\",\"option2\":\"Blue\",\"option3\":\"-\",\"option4\":\"\","
                + "\"1count\":5,\"2count\":2,\"3count\":0,\"4count\":0}").getBytes(StandardCharsets.UTF_8));
        server = ReplacementServer.start(0, tmp.getRoot());
        ReplacementServer.useFromApp(server);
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
