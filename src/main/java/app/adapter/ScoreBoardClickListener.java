/*
 * Opens ScoreBoardActivity for a finished match when its row is clicked. It passes the match and
 * series ids and the fixed type "completed", whereas LiveScoreClickListener works out "upcoming"
 * or "live".
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.ScoreBoardActivity;
import liveline.ipl2021.espnapi.Match;

public final class ScoreBoardClickListener implements View.OnClickListener {

    public final RecentMatchesAdapter adapter;
    public final Match match;

    public ScoreBoardClickListener(RecentMatchesAdapter adapter , Match match) {
        this.adapter = adapter;
        this.match = match;
    }


    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context , ScoreBoardActivity.class)
                .putExtra("matchId" , match.objectId)
                .putExtra("seriesId", match.series.objectId)
                .putExtra("type" , "completed"));
    }
}
