/*
 * Drives the ViewPager2 of PredictionActivity from its TabLayout, so choosing tab n moves the
 * pager to page n, the reverse of PredictionPageChangeListener.
 */
package app.screens;

import com.google.android.material.tabs.TabLayout;

import liveline.ipl2021.activity.PredictionActivity;

public final class PredictionTabListener implements TabLayout.OnTabSelectedListener {
    public final PredictionActivity activity;

    public PredictionTabListener(PredictionActivity activity) {
        this.activity = activity;
    }

    /**
     * Reselecting the tab already shown changes nothing.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The one-argument setCurrentItem scrolls to the page with animation.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
