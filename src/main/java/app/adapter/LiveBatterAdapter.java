/*
 * Fills a RecyclerView with one card per batter from the caller's list, which it keeps by
 * reference rather than copying. Each bind fetches the batter by position and writes the name and
 * batting figures. It then loads the player's picture or a placeholder, and attaches a listener
 * that opens the player screen from this adapter's context. Errors during a bind are logged and
 * end it early instead of propagating.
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
import liveline.ipl2021.espnapi.Batsman;
import liveline.ipl2021.espnapi.Images;
import com.squareup.picasso.Picasso;

public final class LiveBatterAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final ArrayList<Batsman> batters;

    public LiveBatterAdapter(Context context, ArrayList<Batsman> batters) {
        this.context = context;
        this.batters = batters;
    }

    /**
     * Caches the views of one row so that binds skip the lookups.
     */
    public final class LiveBatterViewHolder extends RecyclerView.ViewHolder {

        public final TextView name, runs, balls, sixes, fours, strikeRate;
        public final ImageView image;
        public final CardView card;

        public LiveBatterViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.liveBatsmanName);
            runs = itemView.findViewById(R.id.runsScored);
            balls = itemView.findViewById(R.id.ballFaced);
            sixes = itemView.findViewById(R.id.noOfSixes);
            fours = itemView.findViewById(R.id.noOfFours);
            strikeRate = itemView.findViewById(R.id.strikeRate);
            image = itemView.findViewById(R.id.playerImg);
            card = itemView.findViewById(R.id.cardView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one layout and viewType is ignored, so every holder is a LiveBatterViewHolder,
        // which the cast in onBindViewHolder depends on.
        View v = LayoutInflater.from(this.context).inflate(R.layout.sample_live_batter, parent, false);
        return new LiveBatterViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.batters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveBatterViewHolder myholder = (LiveBatterViewHolder) holder;
        Batsman liveBatsman;

        // A failed lookup, for example a position past the end after the list shrank, is logged
        // and the row is left as it was.
        try {
            liveBatsman = this.batters.get(position);
            Log.d("kaelen", String.valueOf(position));

        } catch (Exception e) {
            Log.d("kaelen", "batsman" + e.getLocalizedMessage());
            return;
        }

        try {
            // Row 0 gets a trailing asterisk. mobileName is shown unless it is the empty string,
            // in which case name is used instead.
            if (position == 0) {
                if (!liveBatsman.player.mobileName.equals(""))
                    myholder.name.setText((liveBatsman.player.mobileName) + "*");
                else
                    myholder.name.setText((liveBatsman.player.name) + "*");
            } else {
                if (!liveBatsman.player.mobileName.equals(""))
                    myholder.name.setText(liveBatsman.player.mobileName);
                else
                    myholder.name.setText(liveBatsman.player.name);

            }
            // Balls faced go in parentheses after a space, so 12 balls reads " (12)".
            myholder.balls.setText(" (" + String.valueOf(liveBatsman.getBalls()) + ")");
            myholder.fours.setText(String.valueOf(liveBatsman.fours));
            myholder.sixes.setText(String.valueOf(liveBatsman.sixes));
            myholder.strikeRate.setText(String.valueOf(liveBatsman.strikerate));
            myholder.runs.setText(String.valueOf(liveBatsman.runs));

            // Selection lets a TextView run its marquee when its layout asks for one; the name
            // view is not selected here.
            myholder.balls.setSelected(true);
            myholder.sixes.setSelected(true);
            myholder.fours.setSelected(true);
            myholder.strikeRate.setSelected(true);
            myholder.runs.setSelected(true);

            Images imageObj = (liveBatsman.player.image);

            // Caught on its own, so a picture or listener error only logs and the texts already
            // set stay in place.
            try {
                if (imageObj == null) {
                    myholder.image.setImageResource(R.drawable.ic_placeholder);
                } else {
                    // The player's image path is appended to a fixed URL prefix, and fit() scales
                    // the download to the ImageView's size.
                    String img = "https://img1.hscicdn.com/image/upload/f_auto,t_s_100/lsci" + liveBatsman.player.image.getUrl();

                    Picasso.get().load(img).fit().into(myholder.image);

                }

                myholder.card.setOnClickListener(new BatsmanClickListener(this, liveBatsman));
            } catch (Exception e) {
                Log.d("kaelen", "batsman" + e.getLocalizedMessage());
            }
        } catch (Exception e) {
            Log.d("kaelen", "batsman" + e.getLocalizedMessage());
            return;
        }

    }

}
