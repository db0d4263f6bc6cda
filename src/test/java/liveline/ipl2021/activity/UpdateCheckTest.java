/*
 * Builds MainActivity against stub replies, then drives its update listener and onActivityResult
 * by hand. Results are read from Robolectric's toast record and from a search of the view tree.
 * The first phase idles the looper around a pause/resume cycle, so any work posted by start and
 * resume has run before the test asserts that nothing happened. The later steps check toasts in
 * sequence, so each one reads the newest toast and the order of steps matters.
 */
package liveline.ipl2021.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The update check finds no update (no flow, no toast, the dialog closed); a downloaded update shows the
 *  INSTALL snackbar and its toast; a cancelled flow says so. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * The stub server rule serves the replies the activity asks for while it sets up.
     */
    @Rule
    public MainThreadReplies.StubServer stubs = new MainThreadReplies.StubServer();

    @Test
    public void noUpdateThenDownloadedAndCancelled() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // No started-for-result activity means no update flow was launched.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertFalse(main.updateProgress.isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertNull(find(main.getWindow().getDecorView(), "INSTALL"));

        // Calls the listener directly with a DOWNLOADED state; the looper idle that follows lets
        // the posted UI work run.
        main.updateListener.onStateUpdate(new InstallState(InstallStatus.DOWNLOADED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("downloaded", ShadowToast.getTextOfLatestToast());
        assertNotNull(find(main.getWindow().getDecorView(), "App Downloaded Successfully"));
        View install = find(main.getWindow().getDecorView(), "INSTALL");
        assertNotNull(install);
        install.performClick();

        // No idle comes between this call and the check, so the FAILED toast must be shown
        // synchronously.
        main.updateListener.onStateUpdate(new InstallState(InstallStatus.FAILED));
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        // Request code 43 with RESULT_CANCELED must produce the cancellation toast.
        main.onActivityResult(43, Activity.RESULT_CANCELED, null);
        assertEquals("Update Cancelled", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A depth-first search that returns the first visible TextView whose text equals the given
     * string exactly. contentEquals compares any CharSequence, spanned text included. Returns null
     * when nothing matches. Only the TextView's own visibility is checked, not its parents'.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
