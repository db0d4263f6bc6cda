/*
 * Seeds the community data files, stores a signed-in user, and reads the replacement server over
 * HTTP for assertions. Screens started through open are kept in a static list so closeAll can end
 * them after each test. The Screens rule ties it together, writing the data to a fresh folder and
 * starting the server before a test, then closing screens, server and folder after it.
 */
package liveline.ipl2021.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import liveline.ipl2021.TestSupport;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The community data of the screen tests, the replacement's pending codes and lookups, and a stored user. */
final class CommunityData {
    private CommunityData() {
    }

    /** Two users (Asha with two posts, Ravi with one and a "love" on Asha's first), two comments. */
    static File write(File dir) throws Exception {
        // Both users are verified and have an empty picture.
        TestSupport.write(dir, "community/users.json", "["
                + "{\"uuid\":\"u-asha\",\"userName\":\"Asha\",\"email\":\"asha@example.org\",\"password\":\"secret1\",\"pp\":\"\",\"verified\":true},"
                + "{\"uuid\":\"u-ravi\",\"userName\":\"Ravi\",\"email\":\"ravi@example.org\",\"password\":\"secret2\",\"pp\":\"\",\"verified\":true}]");
        // Post times are one hour apart, so post 3 is newest and post 1 oldest.
        TestSupport.write(dir, "community/posts.json", "["
                + "{\"id\":1,\"postData\":\"What a finish!\",\"uploadedBy\":\"u-asha\",\"postImg\":\"\",\"time\":\"1700000000000\",\"hnc\":false},"
                + "{\"id\":2,\"postData\":\"Nets today\",\"uploadedBy\":\"u-ravi\",\"postImg\":\"\",\"time\":\"1700003600000\",\"hnc\":false},"
                + "{\"id\":3,\"postData\":\"Final tomorrow\",\"uploadedBy\":\"u-asha\",\"postImg\":\"\",\"time\":\"1700007200000\",\"hnc\":false}]");
        TestSupport.write(dir, "community/comments.json", "["
                + "{\"postId\":1,\"commentId\":1,\"commentatorId\":\"u-ravi\",\"comment\":\"The opener, easily.\",\"time\":1700000600000},"
                + "{\"postId\":1,\"commentId\":2,\"commentatorId\":\"u-asha\",\"comment\":\"Agreed!\",\"time\":1700001200000}]");
        // Type 1 is the reaction the screens show as love.
        TestSupport.write(dir, "community/reacts.json", "[{\"postId\":1,\"reactorId\":\"u-ravi\",\"type\":1}]");
        return dir;
    }

    /** Stores a signed-in user as the log-in screens do. */
    static void signIn(Context context, String uuid, String userName, String email) {
        // commit writes synchronously, so a screen opened right after already sees the user.
        context.getSharedPreferences("UUID", Context.MODE_PRIVATE).edit().putString("UUID", uuid).putString("IMG", "")
                .putString("USERNAME", userName).putString("EMAIL", email).commit();
    }

    /** A GET on the community replacement, as JSON. */
    static JsonObject get(String path) throws Exception {
        // The base URL comes from the community.url system property, so the server must have been
        // started first; path is appended as given.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("community.url") + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new JsonParser().parse(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Static, so it spans tests; closeAll empties it after each one.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Creates, starts and resumes a screen, kept for closeAll. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /** Ends every screen of the test: AppCompat keeps the live ones and would recreate them in a later test. */
    static void closeAll() {
        for (ActivityController<?> controller : screens) {
            try {
                // Ends the screen's lifecycle; a screen that has already ended may throw here,
                // which is ignored.
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already ended
            }
        }
        screens.clear();
    }

    /** The next screen that activity started (the run-time permission request is passed over). */
    static Intent next(Activity activity) {
        Intent intent;
        do {
            intent = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        // Null when no started screen is left.
        return intent;
    }

    /** The code the replacement sent to email (a person reads it from the server's log). */
    static String code(String email) throws Exception {
        JsonObject o = get("debug/codes?email=" + email);
        // A JSON null means no code is pending for that address, returned as Java null.
        return o.get("code").isJsonNull() ? null : o.get("code").getAsString();
    }

    /** For each test: the replacement on this data (in a fresh folder), started as MainThreadReplies.startScreens
     *  does; after the test the screens are closed, the server stops and the folder goes. */
    static final class Screens extends ExternalResource {
        private final TemporaryFolder tmp = new TemporaryFolder();
        private HttpServer server;

        @Override
        protected void before() throws Throwable {
            tmp.create();
            server = MainThreadReplies.startScreens(write(tmp.getRoot()));
        }

        @Override
        protected void after() {
            // Screens close before the server stops, and the folder goes last.
            closeAll();
            server.stop(0);
            tmp.delete();
        }
    }
}
