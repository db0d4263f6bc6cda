package app.screens;

import com.google.android.material.tabs.TabLayout;

import liveline.ipl2021.activity.ScoreBoardLiveActivity;

/**
 * Only tab selection moves the pager. a() and c() are empty callbacks with no effect.
 */
public final class ScoreBoardLiveTabListener implements TabLayout.d_2 {
    public final ScoreBoardLiveActivity activity;

    public ScoreBoardLiveTabListener(ScoreBoardLiveActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void a() {
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void b(TabLayout.f_2 tab) {
        // tab.d is passed straight to setCurrentItem, so it must be a valid page position.
        activity.viewPager.setCurrentItem(tab.d);
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void c() {
    }
}
