package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.ScoreBoardLiveActivity;
import liveline.ipl2021.espnapi.Match;

/**
 * Opens the scoreboard for a finished match. HomeMatchAdapter uses it only when the stage equals
 * "FINISHED".
 */
final class UpcomingMatchClickListener implements View.OnClickListener {
    final HomeMatchAdapter adapter;
    final Match match;

    public UpcomingMatchClickListener(HomeMatchAdapter adapter, Match match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public final void onClick(View view) {
        // The start time goes out as "countdown", just as for upcoming matches. Only the type
        // value "old" differs.
        adapter.context.startActivity((new Intent(adapter.context, ScoreBoardLiveActivity.class))
                .putExtra("matchId", match.objectId).putExtra("seriesId", match.series.objectId)
                .putExtra("gameName", match.title).putExtra("gameTitle", match.series.name)
                .putExtra("countdown", match.startTime)
                .putExtra("type", "old"));
    }
}
