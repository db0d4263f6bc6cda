/*
 * Keeps PlayerInformation's tab strip in step with its ViewPager2. Whenever a page is selected,
 * including by a swipe, it selects the tab at the same position.
 */
package app.screens;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import liveline.ipl2021.activity.PlayerInformation;

public final class PlayerInfoPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PlayerInformation activity;

    public PlayerInfoPageChangeListener(PlayerInformation activity) {
        this.activity = activity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        TabLayout tabLayout = activity.tabLayout;
        // Tabs are looked up by page position, so the tab count should match the page count.
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }
}
