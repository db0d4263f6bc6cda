/*
 * Supplies ViewPager2 with three fixture-list pages and makes a new fragment every time a position
 * is requested.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.CompletedFixturesFragment;
import app.ui.FixturesFragment;
import app.ui.UpcomingFixturesFragment;

/**
 * The match lists of ScoreActivity and of the Fixtures tab (MatchesFragment). Both add their tabs by
 * hand in the order Live, Upcoming, Completed, so the pages keep that order.
 */
public final class MatchListPagerAdapter extends FragmentStateAdapter {

    public MatchListPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 and any out-of-range value both fall to the default. FixturesFragment is
        // therefore both page 0 and the fallback, and the method never returns null.
        switch (position) {
            case 1:
                return new UpcomingFixturesFragment();
            case 2:
                return new CompletedFixturesFragment();
            default:
                return new FixturesFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three. Adding a page means changing this count, the switch, and the tabs the
        // hosts add by hand, all together.
        return 3;
    }
}
