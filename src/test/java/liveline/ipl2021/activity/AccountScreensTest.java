/*
 * Drives the account screens end to end against the replacement server, which the Screens rule
 * starts on the seeded community data for each test. Each step clicks a button, waits on the main
 * looper for the server's reply, then checks the next started screen, the toast, the stored user
 * in the "UUID" preferences, and what the server now holds. Verification codes are read back from
 * the server's debug lookup, so the test never needs to know how they are made.
 */
package liveline.ipl2021.activity;

import static liveline.ipl2021.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.ui.SeriesFragment;
import liveline.ipl2021.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** E-mail sign-up, verification and log-in, forgotten password, Google sign-in, and the home tab's
 *  way to the login screen or the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Rule
    public CommunityData.Screens screens = new CommunityData.Screens();

    /**
     * Asserts that the given screen was the next one started and returns its intent so it can be
     * passed straight to CommunityData.open; fails if nothing was started.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The preferences file where the log-in paths store UUID, USERNAME, EMAIL and IMG;
     * CommunityData.signIn writes the same keys.
     */
    private static SharedPreferences user(Activity activity) {
        return activity.getSharedPreferences("UUID", Context.MODE_PRIVATE);
    }

    @Test
    public void signUpVerifyLogsInAndRefusesWrongCodesAndEmptyFields() throws Exception {
        LoginActivity login = CommunityData.open(LoginActivity.class);
        login.findViewById(R.id.register).performClick();
        SignUpActivity signUp = CommunityData.open(SignUpActivity.class, next(login, SignUpActivity.class));

        // an empty field sends nothing
        signUp.emailField.setText("neha@example.org");
        signUp.passwordField.setText("abcdef");
        signUp.registerButton.performClick();
        // The user name is still empty, so the check stops the request before any network call.
        assertEquals("Fill every field first", ShadowToast.getTextOfLatestToast());
        // No pending code for the address shows that nothing reached the server.
        assertNull(CommunityData.code("neha@example.org"));

        signUp.userNameField.setText("Neha");
        signUp.registerButton.performClick();
        // The reply arrives off the main thread, so the test waits for the screen to finish rather
        // than asserting right after the click.
        waitFor(signUp::isFinishing);
        Intent toVerify = next(signUp, VerificationActivity.class);
        assertEquals("neha@example.org", toVerify.getStringExtra("email"));
        assertEquals("signup", toVerify.getStringExtra("type"));
        String code = CommunityData.code("neha@example.org");
        assertNotNull(code);

        VerificationActivity verify = CommunityData.open(VerificationActivity.class, toVerify);
        verify.verifyButton.performClick();
        assertEquals("Enter the code", ShadowToast.getTextOfLatestToast());

        // Picks a code that surely differs from the real one: 111111 if the sent code happens to
        // be 000000, otherwise 000000.
        verify.codeField.setText(code.equals("000000") ? "111111" : "000000");
        verify.verifyButton.performClick();
        waitFor(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must close the progress dialog and store no user.
        assertFalse(verify.progressDialog.isShowing());
        assertFalse(user(verify).contains("UUID"));

        // a new code replaces the old one
        verify.resendButton.performClick();
        waitFor(() -> "Code sent".equals(ShadowToast.getTextOfLatestToast()));
        // Read again after the resend, because the server replaced the first code with a new one.
        String newCode = CommunityData.code("neha@example.org");
        verify.codeField.setText(newCode);
        verify.verifyButton.performClick();
        waitFor(verify::isFinishing);
        next(verify, MainActivity.class);
        String uuid = user(verify).getString("UUID", null);
        assertNotNull(uuid);
        assertEquals("Neha", user(verify).getString("USERNAME", null));
        assertEquals("neha@example.org", user(verify).getString("EMAIL", null));
        // E-mail sign-up has no picture, so IMG is stored as an empty string rather than left out.
        assertEquals("", user(verify).getString("IMG", null));
        // Asks the server for the name by the stored uuid, showing the account was created under
        // that id.
        assertEquals("Neha", CommunityData.get("ourapi/userName?uuid=" + uuid).get("userName").getAsString());

        // the account now exists: a second sign-up is refused
        SignUpActivity again = CommunityData.open(SignUpActivity.class);
        again.userNameField.setText("Neha");
        again.emailField.setText("neha@example.org");
        again.passwordField.setText("abcdef");
        again.registerButton.performClick();
        waitFor(() -> "User already exists! Please Login".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-up leaves the screen open.
        assertFalse(again.isFinishing());
    }

    @Test
    public void forgottenPasswordVerifiesAndLogsIn() throws Exception {
        LoginActivity login = CommunityData.open(LoginActivity.class);
        login.findViewById(R.id.forgetPass).performClick();
        ForgotPassEmailActivity forgot = CommunityData.open(ForgotPassEmailActivity.class,
                next(login, ForgotPassEmailActivity.class));

        forgot.email.setText("nobody@example.org");
        forgot.submit.performClick();
        waitFor(() -> "Email is not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forgot.isFinishing());

        forgot.email.setText("asha@example.org");
        forgot.submit.performClick();
        waitFor(forgot::isFinishing);
        Intent toVerify = next(forgot, VerificationActivity.class);
        // The type extra tells the verification screen which flow it completes; here a correct
        // code logs the seeded user in under its existing uuid instead of creating a new one.
        assertEquals("forgot", toVerify.getStringExtra("type"));

        VerificationActivity verify = CommunityData.open(VerificationActivity.class, toVerify);
        verify.codeField.setText(CommunityData.code("asha@example.org"));
        verify.verifyButton.performClick();
        waitFor(verify::isFinishing);
        next(verify, MainActivity.class);
        assertEquals("u-asha", user(verify).getString("UUID", null));
        assertEquals("Asha", user(verify).getString("USERNAME", null));
    }

    @Test
    public void googleSignInStoresTheAccountAndFailsWithoutOne() throws Exception {
        LoginActivity login = CommunityData.open(LoginActivity.class);
        ShadowActivity shadow = shadowOf(login);

        // the picker answers without an account: the sign-in fails and the login layout comes back
        login.loginButton.performClick();
        // The login layout is hidden as soon as the Google picker is started.
        assertEquals(View.GONE, login.loginLayout.getVisibility());
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // An empty result intent carries no account, which must count as a failed sign-in that
        // restores the layout and hides the progress bar.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, login.loginLayout.getVisibility());
        assertEquals(View.GONE, login.progressBar.getVisibility());
        assertFalse(user(login).contains("UUID"));

        login.loginButton.performClick();
        picker = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount",
                new GoogleSignInAccount("g-42", "Kiran", "kiran@example.org", Uri.parse("https://photos.example/k.png"))));
        waitFor(login::isFinishing);
        next(login, MainActivity.class);
        String uuid = user(login).getString("UUID", null);
        assertNotNull(uuid);
        assertEquals("Kiran", user(login).getString("USERNAME", null));
        assertEquals("kiran@example.org", user(login).getString("EMAIL", null));
        assertEquals("https://photos.example/k.png", user(login).getString("IMG", null));
        // Google sign-in also records the provider flag, the Google id and the app's uuid in
        // USER_STATS, with userId equal to the stored UUID.
        SharedPreferences stats = login.getSharedPreferences("USER_STATS", Context.MODE_PRIVATE);
        assertTrue(stats.getBoolean("GoogleSignIn", false));
        assertEquals("g-42", stats.getString("googleId", null));
        assertEquals(uuid, stats.getString("userId", null));

        // signing in again with the same account finds the same user
        LoginActivity second = CommunityData.open(LoginActivity.class);
        second.loginButton.performClick();
        picker = shadowOf(second).getNextStartedActivityForResult();
        shadowOf(second).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount",
                new GoogleSignInAccount("g-42", "Kiran", "kiran@example.org", null)));
        waitFor(second::isFinishing);
        assertEquals(uuid, user(second).getString("UUID", null));
    }

    @Test
    public void homeTabOpensLoginOrProfile() throws Exception {
        AppCompatActivity host = CommunityData.open(AppCompatActivity.class);
        SeriesFragment home = new SeriesFragment();
        // commitNow attaches the fragment synchronously, so its view exists for findViewById on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View entry = home.getView().findViewById(R.id.profile);

        // No user is stored yet, so the profile entry leads to the login screen; after signIn the
        // same entry leads to the profile.
        entry.performClick();
        next(host, LoginActivity.class);

        CommunityData.signIn(host, "u-asha", "Asha", "asha@example.org");
        entry.performClick();
        next(host, ProfileActivity.class);
    }
}
