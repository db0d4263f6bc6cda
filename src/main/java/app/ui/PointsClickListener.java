/*
 * When clicked, opens the points activity for the fragment's series, passing its seriesId under
 * the seriesId extra.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.PointsActivity;

public final class PointsClickListener implements View.OnClickListener {
  public final SeriesFragment fragment;

  public PointsClickListener(SeriesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    // The fragment's context both builds the intent and starts the activity.
    fragment.getContext().startActivity(new Intent(fragment.getContext(), PointsActivity.class).putExtra("seriesId", fragment.seriesId));
  }
}
