package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.ScoreBoardActivity;
import liveline.ipl2021.espnapi.Match;

/**
 * Opens the scoreboard for a finished match: HomeMatchAdapter uses it only when the stage equals
 * "FINISHED".
 */
public final class FinishedMatchClickListener implements View.OnClickListener {
  public final HomeMatchAdapter adapter;
  
  public final Match match;
  
  public FinishedMatchClickListener(HomeMatchAdapter adapter, Match match) {
    this.adapter = adapter;
    this.match = match;
  }
  
  @Override
  public final void onClick(View view) {
    HomeMatchAdapter homeMatchAdapter = this.adapter;
    Context context = homeMatchAdapter.context;
    Intent intent = new Intent(homeMatchAdapter.context, ScoreBoardActivity.class);
    Match match = this.match;
    // match.series must not be null. The start time travels under "countdown", and "type" is
    // always "upcoming".
    context.startActivity(intent.putExtra("matchId", match.objectId).putExtra("seriesId", match.series.objectId).putExtra("gameName", match.title).putExtra("gameTitle", match.series.name).putExtra("countdown", match.startTime).putExtra("type", "upcoming"));
  }
}
