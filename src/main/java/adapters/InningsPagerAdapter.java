/*
 * Supplies two innings pages to a ViewPager2, building a new fragment each time the base adapter
 * asks for a position.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.FirstInningsScoreboardFragment;
import app.ui.SecondInningsFragment;

/**
 * ScoreFragment's innings pages of a limited-overs match: the first and the second innings, as its
 * two tabs (FirstTabClickListener page 0, SecondTabClickListener page 1).
 */
public final class InningsPagerAdapter extends FragmentStateAdapter {

    public InningsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Every position except 1, including 0, maps to the first-innings scoreboard.
        if (position == 1) {
            return new SecondInningsFragment();
        }
        return new FirstInningsScoreboardFragment();
    }

    @Override
    public int getItemCount() {
        // Raising this count without a new branch above would show the first innings again on the
        // added page.
        return 2;
    }
}
