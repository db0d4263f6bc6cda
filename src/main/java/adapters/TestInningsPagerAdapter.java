/*
 * Supplies four innings pages to a ViewPager2, mapping each position to a newly built innings
 * fragment.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.FirstInningsScoreboardFragment;
import app.ui.FourthInningScoreboardFragment;
import app.ui.SecondInningsFragment;
import app.ui.ThirdInningFragment;

/**
 * ScoreFragment's innings pages of a Test match: the four innings in batting order, as its four test
 * tabs (pages 0 to 3).
 */
public final class TestInningsPagerAdapter extends FragmentStateAdapter {

    public TestInningsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions 1 to 3 pick the second, third and fourth innings; position 0 and any other
        // value fall to the default, the first-innings scoreboard.
        switch (position) {
            case 1:
                return new SecondInningsFragment();
            case 2:
                return new ThirdInningFragment();
            case 3:
                return new FourthInningScoreboardFragment();
            default:
                return new FirstInningsScoreboardFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Four pages, positions 0 to 3, matching the switch cases; a fifth page would show the
        // first innings.
        return 4;
    }
}
