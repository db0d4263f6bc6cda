/*
 * Handles taps on ScoreFragment's first innings tab: it moves inningsPager to page 0, gives the
 * first tab white text on the coloured background and gives the second tab the tabSelected colour
 * on the plain background.
 */
package app.ui;

import android.view.View;

import liveline.ipl2021.R;

public final class FirstTabClickListener implements View.OnClickListener {
    public final ScoreFragment fragment;

    public FirstTabClickListener(ScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.inningsPager.setCurrentItem(0);
        fragment.firstInningText.setTextColor(fragment.getResources().getColor(R.color.white));
        fragment.secondInningText.setTextColor(fragment.getResources().getColor(R.color.tabSelected));

        fragment.firstInningText.setBackgroundResource(R.drawable.round_view_colored);
        fragment.secondInningText.setBackgroundResource(R.drawable.round_view);
    }
}
