/*
 * Fills a RecyclerView with one card per bowler from the caller's list, kept by reference. Each
 * bind fetches the bowler by position and writes the name, overs, runs conceded, wickets and
 * economy. It then loads a picture or placeholder and attaches a listener that opens the player
 * screen. Exceptions are logged and end the bind.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.Bowler;
import liveline.ipl2021.espnapi.Images;
import com.squareup.picasso.Picasso;

public final class LiveBowlerAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Bowler> bowlers;

    public LiveBowlerAdapter(Context context, ArrayList<Bowler> bowlers) {
        this.context = context;
        this.bowlers = bowlers;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; it caches the row's views.
     */
    public final class LiveBowlerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name, overs, conceded, wickets, economy;
        public final CardView card;

        public LiveBowlerViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.playerImg);
            name = itemView.findViewById(R.id.liveBowlerName);
            overs = itemView.findViewById(R.id.overs);
            conceded = itemView.findViewById(R.id.runsConceded);
            wickets = itemView.findViewById(R.id.wicketsTaken);
            economy = itemView.findViewById(R.id.economyRate);
            card = itemView.findViewById(R.id.cardView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The single layout means every holder is a LiveBowlerViewHolder, which the cast in
        // onBindViewHolder relies on.
        View v = LayoutInflater.from(this.context).inflate(R.layout.sample_live_bowler, parent, false);
        return new LiveBowlerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.bowlers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveBowlerViewHolder myholder = (LiveBowlerViewHolder) holder;
        Bowler bowl;

        // An out-of-range position is logged, and the row keeps whatever it showed before.
        try {
            bowl = this.bowlers.get(position);

        } catch (Exception e) {
            Log.d("kaelen", "bowler" + e.getLocalizedMessage());
            return;
        }

        try {
            // The first row is flagged with an asterisk. mobileName is shown unless it is empty,
            // in which case name replaces it.
            if (position == 0) {
                if (!bowl.player.mobileName.equals(""))
                    myholder.name.setText((bowl.player.mobileName) + "*");
                else
                    myholder.name.setText((bowl.player.name) + "*");
            } else {
                if (!bowl.player.mobileName.equals(""))
                    myholder.name.setText(bowl.player.mobileName);
                else
                    myholder.name.setText(bowl.player.name);
            }

            // Each figure goes through String.valueOf, so it appears in its default string form
            // with no rounding or padding.
            myholder.conceded.setText(String.valueOf(bowl.conceded));
            myholder.wickets.setText(String.valueOf(bowl.wickets));
            myholder.economy.setText(String.valueOf(bowl.economy));
            myholder.overs.setText(String.valueOf(bowl.overs));
            // Unlike the batter rows, the name is selected too, so it can marquee when its layout
            // enables that.
            myholder.wickets.setSelected(true);
            myholder.name.setSelected(true);
            myholder.economy.setSelected(true);
            myholder.overs.setSelected(true);
            myholder.conceded.setSelected(true);

            Images imageObj = (bowl.player.image);

            // Handled separately, so an image or listener failure logs without undoing the texts
            // set above.
            try {
                if (imageObj == null) {
                    myholder.image.setImageResource(R.drawable.ic_placeholder);
                } else {
                    // The relative image path from the player's Images is appended to a fixed URL
                    // prefix and scaled to fit the ImageView.
                    String img = "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + bowl.player.image.getUrl();

                    Picasso.get().load(img).fit().into(myholder.image);

                }

                myholder.card.setOnClickListener(new BowlerClickListener(this, bowl));
            } catch (Exception e) {
                Log.d("kaelen", "bowler" + e.getLocalizedMessage());
            }
        } catch (Exception e) {
            Log.d("kaelen", "bowler" + e.getLocalizedMessage());
            return;
        }
    }
}
