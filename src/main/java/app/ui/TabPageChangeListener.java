package app.ui;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves viewPager to the page given by tab.d on b(). a() and c() do nothing.
 */
public final class TabPageChangeListener implements TabLayout.d_2 {
    public final MatchesFragment tabsFragment;

    public TabPageChangeListener(MatchesFragment tabsFragment) {
        this.tabsFragment = tabsFragment;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(TabLayout.Tab tab) {
        this.tabsFragment.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public final void c() {
    }
}
