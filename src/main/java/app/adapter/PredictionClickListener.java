/*
 * A click listener bound to one Match. The click starts PredictionActivity from the fantasy
 * adapter's context and passes only the match id, under the key "id".
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.GenzaiApiModel.Match;
import liveline.ipl2021.activity.PredictionActivity;

/**
 * Opens the prediction screen for a match of the fantasy prediction list.
 */
public final class PredictionClickListener implements View.OnClickListener {

    public final FantasyMatchAdapter adapter;
    public final Match match;

    public PredictionClickListener(FantasyMatchAdapter adapter , Match match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context , PredictionActivity.class)
                .putExtra("id", match.matchId));
    }
}
