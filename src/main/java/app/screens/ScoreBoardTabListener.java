package app.screens;

import com.google.android.material.tabs.TabLayout;

import liveline.ipl2021.activity.ScoreBoardActivity;

/**
 * Only tab selection moves the pager. onTabUnselected() and onTabReselected() are empty callbacks.
 */
public final class ScoreBoardTabListener implements TabLayout.OnTabSelectedListener {
    public final ScoreBoardActivity activity;

    public ScoreBoardTabListener(ScoreBoardActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        // tab.getPosition() is passed unchanged to setCurrentItem, so it must be a valid page position.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
