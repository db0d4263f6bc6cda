/*
 * Runs the whole app against a local HTTP server with no assertions. The server comes up first, so
 * its URLs can be printed and passed to the app. SplashActivity is then built, and the intent it
 * fires is used to build MainActivity. Next the main looper's clock and real time are advanced
 * together, so the app's timers and the server's replies on other threads both make progress.
 * Finally the decor view is drawn into a bitmap and written out, and the server is stopped in a
 * finally block whatever fails in between.
 */
package liveline.ipl2021.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import liveline.ipl2021.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import replacement.ReplacementServer;

/**
 * The start command (README): plays the host's part only. It starts the replacement server with the sample data
 * (stubs/data, or -Ddata=DIR), launches SplashActivity as a launcher would, starts the activity that it starts
 * (MainActivity), lets the app run for a few seconds of its time, and saves a PNG of the screen (-Dpng=FILE,
 * default target/screen.png). Surefire leaves it out of `mvn test`; it runs when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, so the printed URLs are the only place the
        // actual address shows up.
        HttpServer server = ReplacementServer.start(0, new File(System.getProperty("data", "stubs/data")));
        for (Map.Entry<String, String> e : ReplacementServer.urls(server).entrySet()) {
            System.out.println("replacement: -D" + e.getKey() + "=" + e.getValue());
        }
        // These three calls run before any activity is built, so whatever the activities do during
        // setup() already sees them.
        ReplacementServer.useFromApp(server);
        MainThreadReplies.install();
        TestSupport.installPicasso();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // This is null if SplashActivity started nothing; the next line would then throw and
            // end the run before any PNG is written.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            System.out.println("SplashActivity started " + next.getComponent().getClassName());
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // the app's own time: replies come from the server on other threads, timers run on the main looper
            for (int i = 0; i < 40; i++) {
                // Forty rounds of 100 ms come to 4 s of looper time. Each round also sleeps 50 ms
                // of real time, about 2 s in all, so replies from server threads can arrive
                // between rounds.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            File png = new File(System.getProperty("png", "target/screen.png"));
            save(main.getWindow().getDecorView(), png);
            System.out.println("screen of " + main.getClass().getSimpleName() + " saved to " + png.getAbsolutePath()
                    + (splash.isFinishing() ? " (splash finished)" : ""));
        } finally {
            server.stop(0);
        }
    }

    /**
     * The bitmap takes the view's laid-out size, so the view must already be measured; a zero
     * width or height makes createBitmap throw.
     */
    private static void save(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Going through getAbsoluteFile gives a bare file name a parent directory, and mkdirs
        // creates target/ when it does not exist yet.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
