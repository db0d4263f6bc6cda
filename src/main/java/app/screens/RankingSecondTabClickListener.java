/*
 * Click handler for the second of three ranking tabs. It moves the activity's pager and restyles
 * the three tab views directly. The selected look is round_view_colored with white text; the
 * unselected look is round_view with tabSelected text.
 */
package app.screens;

import android.view.View;

import liveline.ipl2021.R;
import liveline.ipl2021.activity.RankingActivity;

public final class RankingSecondTabClickListener implements View.OnClickListener {
    public final RankingActivity activity;

    public RankingSecondTabClickListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // This selects page 1, the second tab. All three tabs are restyled because the previous
        // selection isn't tracked, so only secondTab gets the colored, white-text look.
        activity.viewPager.setCurrentItem(1);
        // Pager page 1 and secondTab must be the same tab, or the highlight won't match the page
        // shown.
        activity.secondTab.setTextColor(activity.getResources().getColor(R.color.white));
        activity.secondTab.setBackgroundResource(R.drawable.round_view_colored);
        activity.thirdTab.setBackgroundResource(R.drawable.round_view);
        activity.thirdTab.setTextColor(activity.getResources().getColor(R.color.tabSelected));
        activity.firstTab.setBackgroundResource(R.drawable.round_view);
        activity.firstTab.setTextColor(activity.getResources().getColor(R.color.tabSelected));
    }
}
