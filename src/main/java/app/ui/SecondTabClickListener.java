/*
 * Handles taps on ScoreFragment's second innings tab: it moves inningsPager to page 1, gives the
 * second tab white text on the coloured background and gives the first tab the tabSelected colour
 * on the plain background.
 */
package app.ui;

import android.view.View;

import liveline.ipl2021.R;

public final class SecondTabClickListener implements View.OnClickListener {
    public final ScoreFragment fragment;

    public SecondTabClickListener(ScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.inningsPager.setCurrentItem(1);
        fragment.secondInningText.setTextColor(fragment.getResources().getColor(R.color.white));
        fragment.firstInningText.setTextColor(fragment.getResources().getColor(R.color.tabSelected));
        fragment.secondInningText.setBackgroundResource(R.drawable.round_view_colored);
        fragment.firstInningText.setBackgroundResource(R.drawable.round_view);
    }
}
