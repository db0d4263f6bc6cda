/*
 * Gives ViewPager2 a new fragment for each of three match pages, chosen only by position.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.InfoFragment;
import app.ui.LiveScoreFragment;
import app.ui.ScoreFragment;

/**
 * The pages of ScoreBoardLiveActivity, in the order of its tabs: Live, Info, Scorecard.
 */
public final class MatchPagerAdapter extends FragmentStateAdapter {

    public MatchPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 1 or 2, including 0, yields LiveScoreFragment, so the method
        // never returns null.
        switch (position) {
            case 1:
                return new InfoFragment();
            case 2:
                return new ScoreFragment();
            default:
                return new LiveScoreFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must equal the number of tabs the host adds; otherwise tab and page positions fall out
        // of step.
        return 3;
    }
}
