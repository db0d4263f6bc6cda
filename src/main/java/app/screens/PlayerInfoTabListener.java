package app.screens;

import com.google.android.material.tabs.TabLayout;

import liveline.ipl2021.activity.PlayerInformation;

/**
 * Only tab selection moves the pager. a() and c() are empty callbacks.
 */
public final class PlayerInfoTabListener implements TabLayout.d_2 {
    public final PlayerInformation activity;

    public PlayerInfoTabListener(PlayerInformation activity) {
        this.activity = activity;
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void a() {
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void b(TabLayout.f_2 tab) {
        // tab.d is passed directly to setCurrentItem, so it must be a valid page position.
        activity.viewPager.setCurrentItem(tab.d);
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void c() {
    }
}
