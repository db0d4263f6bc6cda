/*
 * Click handler that opens SquadActivity for the away team. It copies the team name from the
 * on-screen view, seriesId and matchId from the host activity's intent, and the host's awayTeamId
 * into the new intent. The two branches differ only in the "type" extra they send.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.SquadActivity;

/**
 * Opens SquadActivity for the away team of the host InfoFragment.
 */
public final class AwaySquadClickListener implements View.OnClickListener {
  public final InfoFragment fragment;

  public AwaySquadClickListener(InfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    // getActivity() is called several times, so the fragment must stay attached to its activity
    // for the whole click.
    InfoFragment host = this.fragment;
    // The host intent must carry a "type" extra. Only "upcoming" sends type "squad"; any other
    // value sends "hi".
    if (host.getActivity().getIntent().getStringExtra("type").equals("upcoming")) {
      // teamName is the away view's text at click time, so that view must already be filled before
      // any click.
      Intent intent = new Intent(host.getContext(), SquadActivity.class);
      // seriesId and matchId are copied from the host intent, each 0 when absent.
      host.startActivity(intent.putExtra("teamName", host.awayTeamView.getText().toString())
                               .putExtra("seriesId", host.getActivity().getIntent().getIntExtra("seriesId", 0))
                               .putExtra("matchId", host.getActivity().getIntent().getIntExtra("matchId", 0))
                               .putExtra("type", "squad")
                               .putExtra("teamId", host.awayTeamId));
    } else {
      Intent intent2 = new Intent(host.getContext(), SquadActivity.class);
      host.startActivity(intent2.putExtra("teamName", host.awayTeamView.getText().toString())
                               .putExtra("seriesId", host.getActivity().getIntent().getIntExtra("seriesId", 0))
                               .putExtra("matchId", host.getActivity().getIntent().getIntExtra("matchId", 0))
                               .putExtra("type", "hi")
                               .putExtra("teamId", host.awayTeamId));
    }
  }
}
