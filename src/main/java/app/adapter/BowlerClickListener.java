/*
 * Opens the player detail screen for a tapped bowler card, in the same way as the batter listener,
 * starting it from the bowler adapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.PlayerInformation;
import liveline.ipl2021.espnapi.Bowler;

public final class BowlerClickListener implements View.OnClickListener {
    public final LiveBowlerAdapter adapter;
    public final Bowler bowler;

    public BowlerClickListener(LiveBowlerAdapter adapter, Bowler bowler) {
        this.adapter = adapter;
        this.bowler = bowler;
    }

    @Override
    public final void onClick(View it) {
        // Sends the bowler's long name, object id and gender under the literal keys playerName,
        // playerId and gender.
        this.adapter.context.startActivity((new Intent(this.adapter.context, PlayerInformation.class)).putExtra("playerName", this.bowler.player.longName).putExtra("playerId", this.bowler.player.objectId).putExtra("gender", this.bowler.player.gender));
    }
}
