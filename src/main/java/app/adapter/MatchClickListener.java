/*
 * Opens the score board screen for the tapped match from the adapter's context, passing the match
 * id, series id and a type extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.ScoreBoardActivity;
import liveline.ipl2021.espnapi.Match;

public final class MatchClickListener implements View.OnClickListener {
    public final HomeMatchesAdapter adapter;
    public final Match match;
    public MatchClickListener(HomeMatchesAdapter adapter,Match match) {
        this.adapter=adapter;
        this.match=match;
    }

    @Override
    public final void onClick(View v) {
        // The type extra is always "completed", whatever state the match is in.
        adapter.context.startActivity(new Intent(adapter.context, ScoreBoardActivity.class).
                putExtra("matchId", match.objectId).
                putExtra("seriesId", match.series.objectId).
                putExtra("type","completed"));
    }
}
