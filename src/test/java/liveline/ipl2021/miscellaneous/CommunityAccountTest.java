package liveline.ipl2021.miscellaneous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import liveline.ipl2021.HncApi.LoginRoot;
import liveline.ipl2021.HncApi.SignUpRoot;
import liveline.ipl2021.HncApi.UserNameRoot;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Community accounts: e-mail sign-up, its verification code and log-in, forgotten password, Google sign-in, rename. */
@RunWith(RobolectricTestRunner.class)
public class CommunityAccountTest {
    @Rule
    public Replies.SampleServer sample = new Replies.SampleServer();

    @Test
    public void signUpThenVerifyLogsInAndRenameShowsInLookups() throws Exception {
        Replies empty = new Replies();
        sample.client.signUp(empty, "Neha", "neha@example.org", "", "1");
        SignUpRoot refused = empty.await();
        assertFalse(refused.registered);
        assertFalse(refused.matched);

        Replies signUp = new Replies();
        sample.client.signUp(signUp, "Neha", "neha@example.org", "abcdef", "1");
        SignUpRoot registered = signUp.await();
        assertTrue(registered.registered);
        assertFalse(registered.matched);
        String code = Replies.code("neha@example.org");
        assertNotNull(code);

        Replies wrong = new Replies();
        sample.client.verifyAndLogin(wrong, "neha@example.org", code.equals("000000") ? "111111" : "000000", "signup");
        LoginRoot wrongRoot = wrong.await();
        assertFalse(wrongRoot.matched);
        assertFalse(wrongRoot.status);
        assertNull(wrongRoot.data);

        Replies verify = new Replies();
        sample.client.verifyAndLogin(verify, "neha@example.org", code, "signup");
        LoginRoot login = verify.await();
        assertTrue(login.matched && login.verified && login.status);
        assertEquals("Neha", login.data.userName);
        String uuid = login.data.uuid;
        assertNotNull(uuid);

        Replies again = new Replies();
        sample.client.signUp(again, "Neha", "neha@example.org", "abcdef", "2");
        assertTrue(again.<SignUpRoot>await().matched);

        Replies rename = new Replies();
        sample.client.updateUserName(rename, "neha@example.org", "Neha K");
        SignUpRoot renamed = rename.await();
        assertTrue(renamed.status);
        assertEquals("Neha K", renamed.userName);

        Replies lookup = new Replies();
        sample.client.getUploaderName(lookup, uuid);
        UserNameRoot name = lookup.await();
        assertTrue(name.status);
        assertEquals("Neha K", name.userName);
    }

    @Test
    public void forgotPasswordSendsACodeOnlyToKnownAddresses() throws Exception {
        Replies unknown = new Replies();
        sample.client.forgetPassword(unknown, "nobody@example.org");
        assertFalse(unknown.<LoginRoot>await().matched);
        assertNull(Replies.code("nobody@example.org"));

        Replies known = new Replies();
        sample.client.forgetPassword(known, "asha@example.org");
        assertTrue(known.<LoginRoot>await().matched);
        String first = Replies.code("asha@example.org");

        Replies resend = new Replies();
        sample.client.resendCode(resend, "asha@example.org", "forgot");
        assertTrue(resend.<LoginRoot>await().matched);
        String second = Replies.code("asha@example.org");
        assertNotNull(second);

        Replies verify = new Replies();
        sample.client.verifyAndLogin(verify, "asha@example.org", second, "forgot");
        LoginRoot login = verify.await();
        assertTrue(login.status);
        assertEquals("u1", login.data.uuid);
        assertNull(Replies.code("asha@example.org"));
        assertNotNull(first);
    }

    @Test
    public void googleSignInSignsUpOnceAndRefusesMissingFields() throws Exception {
        Replies first = new Replies();
        sample.client.googleSignIn(first, "g-42", "Kiran", "kiran@example.org", "", "1700000000000");
        LoginRoot created = first.await();
        assertEquals("user signup success", created.msg);
        assertEquals("g-42", created.getGoogleId());
        assertEquals("kiran@example.org", created.getEmail());
        assertNotNull(created.getAccessToken());
        assertNotNull(created.getRefreshToken());

        Replies second = new Replies();
        sample.client.googleSignIn(second, "g-42", "Kiran", "kiran@example.org", "", "1700000000001");
        LoginRoot taken = second.await();
        assertEquals("googleid already taken", taken.msg);
        assertEquals(created.getUserId(), taken.getUserId());

        Replies lookup = new Replies();
        sample.client.getUploaderName(lookup, created.getUserId());
        assertEquals("Kiran", lookup.<UserNameRoot>await().userName);

        Replies missing = new Replies();
        sample.client.googleSignIn(missing, "g-43", "Kiran", "", "", "1700000000002");
        missing.await();
        assertTrue(missing.failed);
        assertNull(missing.reply);
        assertNotEquals(null, missing.error);
    }
}
