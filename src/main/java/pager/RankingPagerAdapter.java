/*
 * Gives ViewPager2 a new ranking fragment for each of three pages, chosen only by position.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ranking.OdiRankingFragment;
import app.ranking.T20RankingFragment;
import app.ranking.TestRankingFragment;

/**
 * The pages of RankingActivity, in the order its tab listeners select them: 0 ODI, 1 T20, 2 Test.
 */
public final class RankingPagerAdapter extends FragmentStateAdapter {

    public RankingPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 1 or 2, including 0, yields OdiRankingFragment, so the method
        // never returns null.
        switch (position) {
            case 1:
                return new T20RankingFragment();
            case 2:
                return new TestRankingFragment();
            default:
                return new OdiRankingFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must match the three tab listeners; a new format needs a case here and a higher count.
        return 3;
    }
}
