/*
 * Gives ViewPager2 a new fragment for each of two prediction pages, chosen only by position.
 */
package pagers;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.HeadToHeadFragment;
import app.ui.PredictionFragment;

/**
 * The pages of PredictionActivity, in the order of its tabs: Preview, H2H Team.
 */
public final class PredictionPagerAdapter extends FragmentStateAdapter {

    public PredictionPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only position 1 gives HeadToHeadFragment; every other position, including 0, gives
        // PredictionFragment.
        if (position == 1) {
            return new HeadToHeadFragment();
        }
        return new PredictionFragment();
    }

    @Override
    public int getItemCount() {
        // Must match the two tabs the host adds.
        return 2;
    }
}
