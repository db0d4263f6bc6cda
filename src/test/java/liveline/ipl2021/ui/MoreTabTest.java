/*
 * Hosts MoreFragment in a bare Robolectric AppCompatActivity and clicks its entry views, then
 * reads each started Intent off the host's shadow to check the target class and extras. The
 * dark-mode test seeds the "DarkMode" preferences before the fragment is added, so the switch
 * starts from them. It then toggles the switch and checks both the stored value and
 * AppCompatDelegate's process-wide default night mode. getNextStartedActivity removes the Intent
 * it returns, so each click must be read before the next one.
 */
package liveline.ipl2021.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ui.MoreFragment;
import liveline.ipl2021.R;
import liveline.ipl2021.activity.DisclaimerActivity;
import liveline.ipl2021.activity.RankingActivity;
import liveline.ipl2021.activity.WebActivityFromInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each More entry opens its screen (rankings by type, disclaimer, privacy policy, contact page, the store
 *  for rate-us and updates), and the dark-mode switch writes the choice. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    @Test
    public void entriesOpenTheirScreens() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MoreFragment more = new MoreFragment();
        // commitNow runs the transaction at once and brings the fragment up to the resumed host's
        // state before the clicks below; a plain commit would wait for the main looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();

        // All four rankings open the same RankingActivity and differ only in the "type" extra, so
        // that extra is the only thing that tells them apart.
        assertEquals("Team", open(host, more.teamRankingLayout, RankingActivity.class).getStringExtra("type"));
        assertEquals("Batsman", open(host, more.batsmanRankingLayout, RankingActivity.class).getStringExtra("type"));
        assertEquals("Bowler", open(host, more.bowlerRankingLayout, RankingActivity.class).getStringExtra("type"));
        assertEquals("All Rounder", open(host, more.allRounderRankingLayout, RankingActivity.class).getStringExtra("type"));
        Intent disclaimer = open(host, more.disclaimerLayout, DisclaimerActivity.class);
        assertEquals("Disclaimer", disclaimer.getStringExtra("type"));
        // The disclaimer and the privacy policy share DisclaimerActivity and differ by "type"; the
        // policy also carries its page as HTML markup under "webUrl" rather than as a link.
        Intent privacy = open(host, more.privacyPolicyLayout, DisclaimerActivity.class);
        assertEquals("Privacy Policy", privacy.getStringExtra("type"));
        assertTrue(privacy.getStringExtra("webUrl").startsWith("<html>"));
        // Only the scheme of the contact page's "webLink" is checked, so the address itself can
        // change without breaking this test.
        assertTrue(open(host, more.feedbackLayout, WebActivityFromInfo.class).getStringExtra("webLink").startsWith("https://"));
        // Rate-us and check-for-updates send the same implicit VIEW Intent to the store page of
        // the app's own package. The expected URI is therefore built from host.getPackageName(),
        // and the action is compared rather than a component.
        for (View store : new View[] {more.rateUsLayout, more.checkForUpdatesLayout}) {
            store.performClick();
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + host.getPackageName(), intent.getData().toString());
        }

        // The privacy policy screen shows its title
        DisclaimerActivity page = Robolectric.buildActivity(DisclaimerActivity.class, privacy).setup().get();
        // The activity is started with the captured privacy Intent itself, so it sees exactly the
        // extras the More entry sent.
        assertEquals("Privacy Policy", ((TextView) page.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void darkSwitchWritesTheChoice() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The preference is written with commit(), so it is stored before the fragment reads it
        // when it is added. The switch must then show it as checked.
        host.getSharedPreferences("DarkMode", Context.MODE_PRIVATE).edit().putBoolean("isDarkMode", true).commit();
        MoreFragment more = new MoreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();
        assertTrue(more.darkSwitch.isChecked());

        more.darkSwitch.performClick();
        // The default is true, so this passes only if the click actually stored false; a missing
        // key would fail.
        assertFalse(host.getSharedPreferences("DarkMode", Context.MODE_PRIVATE).getBoolean("isDarkMode", true));
        // The default night mode is static in AppCompatDelegate, so this checks what the click
        // applied to the whole process and not only to the host.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * Clicks one entry, takes the single Intent it started and checks that it names the given
     * activity class. It returns the Intent so that callers can check its extras.
     */
    private static Intent open(AppCompatActivity host, View entry, Class<?> screen) {
        entry.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
