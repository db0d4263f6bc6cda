/*
 * Keeps the tab strip in step with swipes: when the pager settles on a page, the MatchesFragment
 * tab at the same index is selected.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class MatchPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final MatchesFragment matchesFragment;

    public MatchPageChangeCallback(MatchesFragment matchesFragment) {

        this.matchesFragment = matchesFragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        TabLayout.Tab selectedTab = matchesFragment.tabLayout.getTabAt(position);
        matchesFragment.tabLayout.selectTab(selectedTab, true);
    }
}
