/*
 * Keeps ScoreBoardLiveActivity's tab strip matched to its ViewPager2. Whenever a page is selected,
 * including by a swipe, it selects the tab at the same position.
 */
package app.screens;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import liveline.ipl2021.activity.ScoreBoardLiveActivity;

public final class ScoreBoardLivePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ScoreBoardLiveActivity activity;

    public ScoreBoardLivePageChangeListener(ScoreBoardLiveActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        TabLayout tabLayout = activity.tabLayout;
        // Tabs are found by page position, so the number of tabs should equal the number of pages.
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }
}
