/*
 * Opens the team rankings: a click starts RankingActivity from the held fragment with the extra
 * "type" set to "Team".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.RankingActivity;

public final class RankingClickListener implements View.OnClickListener {
    public final MoreFragment moreFragment;

    public RankingClickListener(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }

    @Override
    public final void onClick(View view) {
        moreFragment.startActivity(new Intent(moreFragment.getContext(), RankingActivity.class).putExtra("type", "Team"));
    }
}
