/*
 * Clicks each bottom tab of the main activity in turn, then revisits two of them, and after each
 * click checks with assertShown that the tab's fragment alone is shown and its indicator alone is
 * visible. The order matters: the revisits run only after every tab has been opened once. Each
 * click is followed by idling the main looper so that its fragment transaction has run before the
 * checks.
 */
package liveline.ipl2021.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.ui.FantasyPredictionListFragment;
import app.ui.MatchesFragment;
import app.ui.MoreFragment;
import app.ui.NewsFragment;
import app.ui.SeriesFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each bottom tab shows its own fragment (and only it) and moves the indicator; Home goes back. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Rule
    public MainThreadReplies.StubServer stubs = new MainThreadReplies.StubServer();

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main looper is idled so the home fragment's transaction and any posted work have run
        // before the first check.
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, main.homeFragment, SeriesFragment.class, main.homeView);

        click(main, main.fixturesTab);
        assertShown(main, main.fixturesTabFragment, MatchesFragment.class, main.fixturesView);
        click(main, main.newsTab);
        assertShown(main, main.newsFeedFragment, NewsFragment.class, main.newsView);
        click(main, main.predictionTab);
        assertShown(main, main.predictionTabFragment, FantasyPredictionListFragment.class, main.predictionView);
        click(main, main.moreTab);
        assertShown(main, main.moreTabFragment, MoreFragment.class, main.moreView);
        click(main, main.homeTab);
        assertShown(main, main.homeFragment, SeriesFragment.class, main.homeView);
        // second visits only show what was added before
        click(main, main.fixturesTab);
        assertShown(main, main.fixturesTabFragment, MatchesFragment.class, main.fixturesView);
        click(main, main.moreTab);
        assertShown(main, main.moreTabFragment, MoreFragment.class, main.moreView);
    }

    /**
     * The fragment transaction started by the click runs later on the main looper, so idling runs
     * it before the checks.
     */
    private static void click(MainActivity main, LinearLayout tab) {
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the fragment's type, that it is added, not hidden and recorded as current, and that
     * the indicator is the selected view and visible. It then checks that every other fragment in
     * the manager is hidden, every other indicator is not visible, and the fragment's own view is
     * visible.
     */
    private static void assertShown(MainActivity main, Fragment fragment, Class<?> type, View indicator) {
        assertTrue(type.isInstance(fragment));
        assertTrue(fragment.isAdded());
        assertFalse(fragment.isHidden());
        assertSame(fragment, main.currentFragment);
        assertSame(indicator, main.selectedView);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        View[] views = {main.homeView, main.fixturesView, main.newsView, main.predictionView, main.moreView};
        // every other fragment in the container, a recreated activity's included, is hidden
        for (Fragment other : main.getSupportFragmentManager().getFragments()) {
            if (other != fragment) assertTrue(other.isHidden());
        }
        for (View v : views) {
            // The test is only for not visible, so either INVISIBLE or GONE satisfies it for the
            // other indicators.
            if (v != indicator) assertTrue(v.getVisibility() != View.VISIBLE);
        }
        // isHidden reflects the manager's state only, so the view's own visibility is checked
        // separately.
        assertEquals(View.VISIBLE, fragment.getView().getVisibility());
    }
}
