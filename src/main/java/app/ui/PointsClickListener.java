package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.PointsActivity;

/**
 * Opens PointsActivity with the host's seriesId. It uses the fragment's context, so the fragment
 * must be attached when clicked.
 */
public final class PointsClickListener implements View.OnClickListener {
  public final SeriesFragment fragment;

  public PointsClickListener(SeriesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    SeriesFragment host = this.fragment;

    Context context = host.getContext();
    Intent intent = new Intent(host.getContext(), PointsActivity.class);

    context.startActivity(intent.putExtra("seriesId", host.seriesId));
  }
}
