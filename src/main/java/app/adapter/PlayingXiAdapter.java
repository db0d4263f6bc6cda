/*
 * Binds squad players to rows for SquadActivity, showing name, role and photo, and gives each card
 * a PlayerClickListener carrying its player. The role and photo lookups are guarded, so a missing
 * value hides or replaces that part of the row instead of failing it.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import liveline.ipl2021.R;
import liveline.ipl2021.activity.SquadActivity;
import liveline.ipl2021.espnapi.SquadPlayer;

public final class PlayingXiAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<SquadPlayer> players;
    /**
     * The raw ArrayList is assumed to hold SquadPlayer. A wrong element type fails only in
     * onBindViewHolder, as a ClassCastException.
     */
    public PlayingXiAdapter(SquadActivity squadActivity, ArrayList squadPlayers) {
        this.context=squadActivity;
        this.players=squadPlayers;
    }

    public final class PlayingXiViewHolder extends RecyclerView.ViewHolder{
        public final ImageView playerImage;
        public final TextView playerName,playerType;
        public final CardView card;
        public PlayingXiViewHolder(@androidx.annotation.NonNull @NotNull View itemView) {
            super(itemView);
            playerImage=itemView.findViewById(R.id.playerImg);
            playerName=itemView.findViewById(R.id.playerName);
            playerType=itemView.findViewById(R.id.playerType);
            card=itemView.findViewById(R.id.cardView);
        }
    }
    @androidx.annotation.NonNull
    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull @NotNull ViewGroup parent, int viewType) {
        return new PlayingXiViewHolder(LayoutInflater.from(context).inflate(R.layout.playing_xi_sample,parent,false));
    }

    @Override
    public final void onBindViewHolder(@androidx.annotation.NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
       PlayingXiViewHolder viewHolder = (PlayingXiViewHolder) holder;
       SquadPlayer player = players.get(position);
       String name = player.player.longName;
       viewHolder.playerName.setText(name);
       String playerType;
       try {
           // The role is the first entry of playingRoles; a null or empty list makes this throw,
           // which is treated as no role.
           playerType = player.player.playingRoles.get(0).toString();
       } catch (Exception e) {
           playerType = "";
       }
       // An empty role hides the view. A non-empty one re-shows it, since a recycled row may have
       // hidden it, and upper-cases it, so "batter" becomes "BATTER".
       if (playerType.equals("")) {
           viewHolder.playerType.setVisibility(View.GONE);
       } else {
           viewHolder.playerType.setVisibility(View.VISIBLE);
           viewHolder.playerType.setText(playerType.toUpperCase());

       }
       // Selection lets the role text scroll as a marquee when it is too long, if the layout
       // ellipsizes it that way.
       viewHolder.playerType.setSelected(true);
       viewHolder.card.setOnClickListener(new PlayerClickListener(this, player));
       try {
           if (player.player.image != null) {
               // fit() makes Picasso wait until the image view is measured and then resize the
               // photo to its bounds.
               RequestCreator request = Picasso.get().
                       load("https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + player.player.image.getUrl());
               request.fit();
               request.into(viewHolder.playerImage);
           } else {
               // Setting the placeholder also replaces a photo left by a recycled row.
               viewHolder.playerImage.setImageResource(R.drawable.ic_placeholder);
           }
       }
         catch (Exception e){
            // Image errors are only logged; the rest of the row is already bound.
            Log.d("devlog","playingxiadapter"+e.getLocalizedMessage());
        }

    }

    @Override
    public final int getItemCount() {
        return players.size();
    }


}
