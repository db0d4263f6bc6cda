package app.screens;

import com.google.android.material.tabs.TabLayout;

import liveline.ipl2021.activity.PredictionActivity;

/**
 * Moves the pager to the selected tab's page; the other two tab callbacks are no-ops.
 */
public final class PredictionTabListener implements TabLayout.d_2 {
    public final PredictionActivity activity;

    public PredictionTabListener(PredictionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c() {
    }

    @Override
    public final void b(TabLayout.f_2 tab) {
        activity.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public final void a() {
    }
}
