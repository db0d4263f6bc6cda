/*
 * Keeps ScoreBoardActivity's scoreTabs strip in step with its ViewPager2. On each page selection,
 * including swipes, it selects the tab at the same position.
 */
package app.screens;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import liveline.ipl2021.activity.ScoreBoardActivity;

public final class ScoreBoardPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ScoreBoardActivity activity;

    public ScoreBoardPageChangeListener(ScoreBoardActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        TabLayout tabLayout = activity.scoreTabs;
        // Lookup is by position, so the tab count should match the pager's page count.
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }
}
