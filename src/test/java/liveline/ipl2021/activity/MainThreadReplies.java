/*
 * install() and uninstall() share the static previous. install saves the platform it replaces, and
 * uninstall puts it back and clears it, so an uninstall undoes only an earlier install in the same
 * JVM. Both work on Retrofit's private static PLATFORM through platformField(), reading it by
 * reflection and writing it through Unsafe. startScreens() and the StubServer rule bundle the
 * install with the server and image-loader setup that the screen tests need.
 */
package liveline.ipl2021.activity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import liveline.ipl2021.TestSupport;
import org.junit.rules.ExternalResource;
import retrofit2.Retrofit;

/**
 * On a device Retrofit hands its replies to the main thread (its platform, chosen once by the VM name "Dalvik", has
 * a main-thread executor). Under Robolectric the VM is the JVM, so replies come on OkHttp's threads and a screen
 * that shows them fails Robolectric's thread check. install() gives Retrofit its device platform for the screen
 * tests; uninstall() gives back the one it had, so that client tests that take replies on OkHttp's threads are
 * unaffected. OkHttp keeps its JVM platform throughout.
 */
final class MainThreadReplies {
    /**
     * Null when nothing needs restoring; a second install while the device platform is already in
     * place leaves it holding the original.
     */
    private static Object previous;

    private MainThreadReplies() {
    }

    static void install() throws Exception {
        Field platform = platformField();
        Class<?> android = Class.forName("retrofit2.Platform$Android");
        Object current = read(platform);
        // Replacing only a platform that is not the device one keeps repeated installs from saving
        // the device platform over the original.
        if (!android.isInstance(current)) {
            previous = current;
            // The device platform's no-argument constructor is not public, hence setAccessible.
            Constructor<?> create = android.getDeclaredConstructor();
            create.setAccessible(true);
            write(platform, create.newInstance());
        }
        // A new Retrofit takes its default callback executor from the platform; null means the
        // swap did not reach it, and the test stops here rather than later on a thread check.
        if (new Retrofit.Builder().baseUrl("http://localhost/").build().callbackExecutor() == null) {
            throw new IllegalStateException("Retrofit still replies on OkHttp's threads");
        }
    }

    /** A screen test's start: replies on the main thread, the replacement on dataDir, Picasso's provider. */
    static HttpServer startScreens(File dataDir) throws Exception {
        install();
        HttpServer server = TestSupport.startServer(dataDir);
        TestSupport.installPicasso();
        return server;
    }

    static void uninstall() throws Exception {
        // Without a saved platform there is nothing to put back, so a call without an earlier
        // install, or a second call, does nothing.
        if (previous != null) {
            write(platformField(), previous);
            previous = null;
        }
    }

    private static Field platformField() throws Exception {
        Field platform = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM");
        platform.setAccessible(true);
        return platform;
    }

    private static Object read(Field field) throws Exception {
        // The field is static, so no receiver is passed.
        return field.get(null);
    }

    /** The field is static final: only Unsafe may write it. */
    private static void write(Field field, Object value) throws Exception {
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        // The field's storage is located by its static base and offset and written directly, so
        // its final modifier is never consulted.
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
    }

    /** For each test: the replacement on stubs/data, started as startScreens does, stopped after the test. */
    static final class StubServer extends ExternalResource {
        private HttpServer server;

        @Override
        protected void before() throws Throwable {
            // The relative path is resolved against the test's working directory.
            server = startScreens(new File("stubs/data"));
        }

        @Override
        protected void after() {
            server.stop(0);
        }
    }
}
