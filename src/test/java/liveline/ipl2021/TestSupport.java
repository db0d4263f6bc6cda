/*
 * Shared helpers for the Robolectric tests: start the local replacement server on data files
 * written into a folder, install Picasso's provider, and poll conditions while draining the main
 * looper. write returns the folder so a data file can be written inline inside a server-start
 * call, and waitFor is how tests see replies that arrive on other threads.
 */
package liveline.ipl2021;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import replacement.ReplacementServer;

/** What the tests share: the replacement server, Picasso's provider, and bounded waits on the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the replacement on a free local port with the data in dataDir and points the app's clients at it. */
    public static HttpServer startServer(File dataDir) throws IOException {
        // Port 0 lets the system choose any free port, so concurrent runs don't collide.
        HttpServer server = ReplacementServer.start(0, dataDir);
        ReplacementServer.useFromApp(server);
        return server;
    }

    /** Writes a data file (path relative to dir, e.g. "cricinfo/matches.json") and returns dir. */
    public static File write(File dir, String path, String text) throws IOException {
        File file = new File(dir, path);
        // Creates missing folders for nested paths such as a service subfolder.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    /** Picasso.get() needs its provider, which Robolectric does not create from the manifest. */
    public static void installPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the main looper until the condition holds (replies reach it from other threads), for at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs the callbacks posted to the main looper, then the condition is
            // checked; a timeout fails only after that final check.
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            Thread.sleep(20);
        }
    }
}
