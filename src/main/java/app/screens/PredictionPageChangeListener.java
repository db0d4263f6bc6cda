/*
 * Keeps the tabs of PredictionActivity in step with its ViewPager2 by selecting the tab whose
 * index equals the page position the pager reports.
 */
package app.screens;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import liveline.ipl2021.activity.PredictionActivity;

public final class PredictionPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final PredictionActivity activity;

    public PredictionPageChangeListener(PredictionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Selects the tab matching the shown page
        TabLayout tabLayout = activity.tabLayout;
        // The page index is used directly as the tab index, so page 2 selects tab 2; the pager and
        // the tab strip must line up.
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }
}
