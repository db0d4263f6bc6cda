/*
 * When clicked, opens the stat list activity through the fragment's own startActivity, passing the
 * fragment's competitionId under the cid extra key.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.StatListActivity;

public final class StatListClickListener implements View.OnClickListener {
  public final SeriesFragment fragment;

  public StatListClickListener(SeriesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    fragment.startActivity(new Intent(fragment.getContext(), StatListActivity.class).putExtra("cid", fragment.competitionId));
  }
}
