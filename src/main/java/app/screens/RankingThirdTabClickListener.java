package app.screens;

import android.view.View;

import liveline.ipl2021.R;
import liveline.ipl2021.activity.RankingActivity;

/**
 * Selects the third ranking tab. onClick moves the ViewPager to page 2 and restyles the tabs.
 * thirdTab gets white text on round_view_colored, and the first and second tabs get tabSelected
 * text on round_view.
 */
public final class RankingThirdTabClickListener implements View.OnClickListener {
    public final RankingActivity activity;

    public RankingThirdTabClickListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(2);
        // All three tabs are restyled on every click, so the result does not depend on which tab
        // was selected before.
        activity.thirdTab.setTextColor(activity.getResources().getColor(R.color.white));
        activity.thirdTab.setBackgroundResource(R.drawable.round_view_colored);
        activity.secondTab.setBackgroundResource(R.drawable.round_view);
        activity.secondTab.setTextColor(activity.getResources().getColor(R.color.tabSelected));
        activity.firstTab.setBackgroundResource(R.drawable.round_view);
        activity.firstTab.setTextColor(activity.getResources().getColor(R.color.tabSelected));
    }
}
