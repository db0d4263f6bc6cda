/*
 * Mirrors page changes in ScoreActivity's ViewPager2 onto its tab strip by selecting the tab at
 * the newly selected page's position.
 */
package app.screens;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import liveline.ipl2021.activity.ScoreActivity;

public final class ScorePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ScoreActivity activity;

    public ScorePageChangeListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        TabLayout tabLayout = activity.tabLayout;
        // Because tabs are found by page position, tabs and pages must correspond one to one.
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }
}
