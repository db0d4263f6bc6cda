package app.screens;

import android.view.View;

import liveline.ipl2021.R;
import liveline.ipl2021.activity.RankingActivity;

/**
 * Selects the first ranking tab. onClick moves the ViewPager to page 0 and restyles the tabs.
 * firstTab gets white text on round_view_colored, and the second and third tabs get tabSelected
 * text on round_view.
 */
public final class RankingFirstTabClickListener implements View.OnClickListener {
    public final RankingActivity activity;

    public RankingFirstTabClickListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(0);
        // All three tabs are restyled on every click, so the result does not depend on which tab
        // was selected before.
        activity.firstTab.setTextColor(activity.getResources().getColor(R.color.white));
        activity.firstTab.setBackgroundResource(R.drawable.round_view_colored);
        activity.secondTab.setBackgroundResource(R.drawable.round_view);
        activity.secondTab.setTextColor(activity.getResources().getColor(R.color.tabSelected));
        activity.thirdTab.setBackgroundResource(R.drawable.round_view);
        activity.thirdTab.setTextColor(activity.getResources().getColor(R.color.tabSelected));
    }
}
