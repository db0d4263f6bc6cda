/*
 * Starts the splash activity, then the main activity with the intent the splash started, against
 * the stub server. The main screen's splash layout is checked before and after 3 s of main-looper
 * time. The stored dark-mode flag and the app-wide night mode are then checked, flipped as the
 * More tab does, and checked again after both screens start anew.
 */
package liveline.ipl2021.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash opens the main screen, whose splash layout goes after 3 s; dark mode is the default and a
 *  light choice made in the More tab survives the next start. */
@RunWith(RobolectricTestRunner.class)
public class MainLaunchTest {
    @Rule
    public MainThreadReplies.StubServer stubs = new MainThreadReplies.StubServer();

    @Before
    public void start() throws Exception {
        // The default night mode is static and outlives a single test, so it is reset to follow
        // the system before the dark default is checked.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void splashOpensMainAndDarkModeChoiceSticks() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.splashLayout.getVisibility());
        assertEquals(View.GONE, main.mainLayout.getVisibility());
        // Until the main looper's clock moves on 3 s, the delayed swap of the two layouts has not
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, main.splashLayout.getVisibility());
        assertEquals(View.VISIBLE, main.mainLayout.getVisibility());
        assertTrue(main.homeFragment.isAdded());

        SharedPreferences dark = main.getSharedPreferences("DarkMode", Context.MODE_PRIVATE);
        // The fallback is false, so true here means the app itself wrote the flag on first start.
        assertTrue(dark.getBoolean("isDarkMode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // What the More tab's switch writes when dark mode is turned off
        dark.edit().putBoolean("isDarkMode", false).commit();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The fallback is true, so false proves the stored choice survived both new starts.
        assertFalse(dark.getBoolean("isDarkMode", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
