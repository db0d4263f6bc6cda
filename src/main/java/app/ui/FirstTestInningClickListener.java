/*
 * Click handler for the first innings tab. Like the fourth-innings handler, it shares
 * ScoreFragment's selectedTestInningText, which must be non-null before any click because it is
 * restyled without a check.
 */
package app.ui;

import android.view.View;

import liveline.ipl2021.R;

/**
 * Selects innings page 0. selectedTestInningText holds the currently highlighted tab, which is
 * restyled as unselected before the clicked tab takes its place.
 */
public final class FirstTestInningClickListener implements View.OnClickListener {
  public final ScoreFragment tabHost;

  public FirstTestInningClickListener(ScoreFragment scoreFragment) {
    this.tabHost = scoreFragment;
  }

  @Override
  public final void onClick(View it) {
    ScoreFragment fragment = this.tabHost;

    // Page 0 of inningsPager must be the first innings, or the highlight won't match the page
    // shown.
    fragment.inningsPager.setCurrentItem(0);

    // The previous tab is restyled first, so a second click on the highlighted tab leaves it selected.
    fragment.selectedTestInningText.setTextColor(fragment.getResources().getColor(R.color.tabSelected));
    // White text on round_view_colored marks the selected tab; tabSelected text on round_view
    // marks the others.
    fragment.firstTestInningText.setTextColor(fragment.getResources().getColor(R.color.white));

    fragment.selectedTestInningText.setBackgroundResource(R.drawable.round_view);
    fragment.firstTestInningText.setBackgroundResource(R.drawable.round_view_colored);

    // Assigned after restyling, so the next click clears this tab.
    fragment.selectedTestInningText = fragment.firstTestInningText;
  }
}
