/*
 * Gives ViewPager2 a new fragment for each of three player pages, chosen only by position.
 */
package pagers;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.PlayerBattingFragment;
import app.ui.PlayerBowlingFragment;
import app.ui.PlayerInfoFragment;

/**
 * The pages of PlayerInformation, in the order of its tabs: Info, Batting, Bowling.
 */
public final class PlayerInfoPagerAdapter extends FragmentStateAdapter {

    public PlayerInfoPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 1 or 2, including 0, yields PlayerInfoFragment, so the method
        // never returns null.
        switch (position) {
            case 1:
                return new PlayerBattingFragment();
            case 2:
                return new PlayerBowlingFragment();
            default:
                return new PlayerInfoFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must equal the number of tabs the host adds, or tab and page positions fall out of step.
        return 3;
    }
}
