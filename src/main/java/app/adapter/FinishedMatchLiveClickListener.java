/*
 * Starts ScoreBoardLiveActivity for a tapped match with six extras naming the match, its series
 * and its start time. The class is package-private, so only code in app.adapter can create it.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.ScoreBoardLiveActivity;
import liveline.ipl2021.espnapi.Match;

/**
 * Opens the live scoreboard for a finished match of HomeMatchAdapter, as type "old" (which
 * ScoreBoardLiveActivity loads like a live match). HomeMatchAdapter's FINISHED branch uses
 * FinishedMatchClickListener, which opens ScoreBoardActivity.
 */
final class FinishedMatchLiveClickListener implements View.OnClickListener {
    /**
     * Only its context is read, to build and start the Intent.
     */
    final HomeMatchAdapter adapter;
    /**
     * Its series is read on click and must not be null.
     */
    final Match match;

    public FinishedMatchLiveClickListener(HomeMatchAdapter adapter, Match match) {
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
