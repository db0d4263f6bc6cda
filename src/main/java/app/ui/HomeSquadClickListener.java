/*
 * Mirror of the away-team handler for the home side. It reads homeTeamView's text and homeTeamId
 * from the host fragment and both ids from the host activity's intent, then starts SquadActivity.
 * Each branch builds and starts its intent in one chained expression, and only the "type" value
 * differs between them.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.SquadActivity;

/**
 * Opens the squad screen for the home team shown in the host InfoFragment. The host must be
 * attached to its activity when the click arrives.
 */
public final class HomeSquadClickListener implements View.OnClickListener {
    public final InfoFragment host;

    public HomeSquadClickListener(InfoFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        InfoFragment infoFragment = this.host;
        // The host intent must carry a type extra. "upcoming" sends type "squad" to SquadActivity,
        // and every other value sends "hi". Both branches default seriesId and matchId to 0 when
        // they are missing.
        if (infoFragment.getActivity().getIntent().getStringExtra("type").equals("upcoming")) {
            // teamName comes from the view's text at click time, not from a stored model.
            infoFragment.startActivity(new Intent(infoFragment.getContext(), SquadActivity.class).putExtra("teamName", infoFragment.homeTeamView.getText().toString()).putExtra("seriesId", infoFragment.getActivity().getIntent().getIntExtra("seriesId", 0)).putExtra("matchId", infoFragment.getActivity().getIntent().getIntExtra("matchId", 0)).putExtra("type", "squad").putExtra("teamId", infoFragment.homeTeamId));
        } else {
            // Example: a host intent with type "live" and no matchId arrives here and sends
            // matchId 0 with type "hi".
            infoFragment.startActivity(new Intent(infoFragment.getContext(), SquadActivity.class).putExtra("teamName", infoFragment.homeTeamView.getText().toString()).putExtra("seriesId", infoFragment.getActivity().getIntent().getIntExtra("seriesId", 0)).putExtra("matchId", infoFragment.getActivity().getIntent().getIntExtra("matchId", 0)).putExtra("type", "hi").putExtra("teamId", infoFragment.homeTeamId));
        }
    }
}
