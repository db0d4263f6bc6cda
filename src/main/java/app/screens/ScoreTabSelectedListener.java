package app.screens;

import com.google.android.material.tabs.TabLayout;

import liveline.ipl2021.activity.ScoreActivity;

/**
 * Only tab selection reacts and moves the pager. onTabUnselected() and onTabReselected() do nothing.
 */
public final class ScoreTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ScoreActivity activity;

    public ScoreTabSelectedListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        // tab.getPosition() goes straight to setCurrentItem, so it must be a valid page position.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
