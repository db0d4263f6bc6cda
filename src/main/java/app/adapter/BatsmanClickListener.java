/*
 * Opens the player detail screen when a batter's card is tapped. It starts the activity from the
 * adapter's context and passes the batter's long name, object id and gender as intent extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.PlayerInformation;
import liveline.ipl2021.espnapi.Batsman;

public final class BatsmanClickListener implements View.OnClickListener {
    public final LiveBatterAdapter adapter;
    public final Batsman batsman;

    public BatsmanClickListener(LiveBatterAdapter adapter, Batsman batsman) {
        this.adapter = adapter;
        this.batsman = batsman;
    }

    @Override
    public final void onClick(View it) {
        // The extra keys are plain string literals, so whatever reads them must use exactly the
        // same spellings.
        this.adapter.context.startActivity(
                (new Intent(this.adapter.context, PlayerInformation.class))
                        .putExtra("playerName", this.batsman.player.longName)
                        .putExtra("playerId", this.batsman.player.objectId)
                        .putExtra("gender", this.batsman.player.gender)
        );
    }
}
