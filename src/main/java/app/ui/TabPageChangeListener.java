package app.ui;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves viewPager to the page given by tab.getPosition() on onTabSelected(). onTabReselected()
 * and onTabUnselected() do nothing.
 */
public final class TabPageChangeListener implements TabLayout.OnTabSelectedListener {
    public final MatchesFragment tabsFragment;

    public TabPageChangeListener(MatchesFragment tabsFragment) {
        this.tabsFragment = tabsFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.tabsFragment.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
