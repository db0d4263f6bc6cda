/*
 * Starts ScoreBoardActivity for a tapped match with only six extras, without the team names, logos
 * or scores that CurrentMatchClickListener sends.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.ScoreBoardActivity;
import liveline.ipl2021.espnapi.Match;

/**
 * Opens the scoreboard for a finished match: HomeMatchAdapter uses it only when the stage equals
 * "FINISHED".
 */
public final class FinishedMatchClickListener implements View.OnClickListener {
  /**
   * Read only for its context, used both to build the Intent and to start it.
   */
  public final HomeMatchAdapter adapter;
  
  /**
   * series is dereferenced on click, so a match without one throws there.
   */
  public final Match match;
  
  public FinishedMatchClickListener(HomeMatchAdapter adapter, Match match) {
    this.adapter = adapter;
    this.match = match;
  }
  
  @Override
  public final void onClick(View view) {
    // match.series must not be null. The start time travels under "countdown", and "type" is
    // always "upcoming".
    adapter.context.startActivity(new Intent(adapter.context, ScoreBoardActivity.class).putExtra("matchId", match.objectId).putExtra("seriesId", match.series.objectId).putExtra("gameName", match.title).putExtra("gameTitle", match.series.name).putExtra("countdown", match.startTime).putExtra("type", "upcoming"));
  }
}
