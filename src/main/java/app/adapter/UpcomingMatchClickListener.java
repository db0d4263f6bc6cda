/*
 * Opens the live scoreboard screen for a tapped match, using the HomeMatchAdapter's context to
 * start the activity. The intent carries the match and series ids, the match title, the series
 * name, the start time under countdown, and a type of upcoming.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.ScoreBoardLiveActivity;
import liveline.ipl2021.espnapi.Match;

public final class UpcomingMatchClickListener implements View.OnClickListener {
    public final HomeMatchAdapter adapter;
    public final Match match;

    public UpcomingMatchClickListener(HomeMatchAdapter adapter, Match match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public final void onClick(View view) {
        // The start time is passed as the raw string from the match, without parsing.
        adapter.context.startActivity((new Intent(adapter.context, ScoreBoardLiveActivity.class))
                .putExtra("matchId", match.objectId)
                .putExtra("seriesId", match.series.objectId)
                .putExtra("gameName", match.title)
                .putExtra("gameTitle", match.series.name)
                .putExtra("countdown", match.startTime)
                .putExtra("type", "upcoming"));
    }
}
