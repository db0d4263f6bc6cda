/*
 * Gives ViewPager2 a new fragment for each of three finished-match pages, chosen only by position.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.InfoFragment;
import app.ui.InningSummaryFragment;
import app.ui.ScoreFragment;

/**
 * The pages of ScoreBoardActivity (a finished match), in the order of its tabs: Info, Summary, Scorecard.
 */
public final class ScoreBoardPagerAdapter extends FragmentStateAdapter {

    public ScoreBoardPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 1 or 2, including 0, yields InfoFragment, so the method never
        // returns null.
        switch (position) {
            case 1:
                return new InningSummaryFragment();
            case 2:
                return new ScoreFragment();
            default:
                return new InfoFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must equal the number of tabs the host adds, or tab and page positions fall out of step.
        return 3;
    }
}
