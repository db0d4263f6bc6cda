package app.screens;

import com.google.android.material.tabs.TabLayout;

import liveline.ipl2021.activity.ScoreActivity;

/**
 * Only tab selection reacts and moves the pager. a() and c() do nothing.
 */
public final class ScoreTabSelectedListener implements TabLayout.d_2 {
    public final ScoreActivity activity;

    public ScoreTabSelectedListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void a() {
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void b(TabLayout.f_2 tab) {
        // tab.d goes straight to setCurrentItem, so it must be a valid page position.
        activity.viewPager.setCurrentItem(tab.d);
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void c() {
    }
}
