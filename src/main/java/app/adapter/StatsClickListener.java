/*
 * Opens the stats screen for a tapped stat card, sending a stat type taken from the model's
 * getMatches() label along with its cid.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.StatsShowActivity;
import liveline.ipl2021.models.StatModel;

public final class StatsClickListener implements View.OnClickListener {
    public final StatAdapter adapter;
    public final StatModel statModel;

    public StatsClickListener(StatAdapter statAdapter, StatModel statModel) {
        adapter = statAdapter;
        this.statModel = statModel;
    }

    @Override
    public final void onClick(View view) {
        // "Most Runs" becomes "Highest Runs", and "Most Wickets", "Most Sixes" and "Most Fours"
        // pass through unchanged. Any other label leaves the type null, which is still sent as the
        // "statType" extra.
        String StatType = null;
        if (statModel.getMatches().equals("Most Wickets")) {
            StatType = "Most Wickets";
        }
        if (statModel.getMatches().equals("Most Runs")) {
            StatType = "Highest Runs";
        }
        if (statModel.getMatches().equals("Most Sixes")) {
            StatType = "Most Sixes";
        }
        if (statModel.getMatches().equals("Most Fours")) {
            StatType = "Most Fours";
        }
        adapter.context.startActivity(new Intent(adapter.context, StatsShowActivity.class).putExtra("statType", StatType).putExtra("cid", statModel.getCid()));
    }
}
