/*
 * Opens the PlayerInformation screen for one squad player when clicked. It starts the activity
 * from the PlayingXiAdapter's context and passes the player's long name, object id and gender as
 * intent extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import liveline.ipl2021.activity.PlayerInformation;
import liveline.ipl2021.espnapi.SquadPlayer;

public final class PlayerClickListener implements View.OnClickListener {

    public final PlayingXiAdapter adapter;
    public final SquadPlayer player;

    public PlayerClickListener(PlayingXiAdapter adapter, SquadPlayer player) {
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.context.startActivity((new Intent(this.adapter.context, PlayerInformation.class)).putExtra("playerName", this.player.player.longName)
                .putExtra("playerId", this.player.player.objectId).putExtra("gender", this.player.player.gender));
    }
}
