package app.screens;

import com.google.android.material.tabs.TabLayout;

import liveline.ipl2021.activity.PlayerInformation;

/**
 * Only tab selection moves the pager. onTabUnselected() and onTabReselected() are empty callbacks.
 */
public final class PlayerInfoTabListener implements TabLayout.OnTabSelectedListener {
    public final PlayerInformation activity;

    public PlayerInfoTabListener(PlayerInformation activity) {
        this.activity = activity;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        // tab.getPosition() is passed directly to setCurrentItem, so it must be a valid page position.
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
