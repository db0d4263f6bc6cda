/*
 * RecyclerView adapter that binds each BestBowler in the given list to one inflated row.
 * onCreateViewHolder always builds a BestBowlerViewHolder, which looks up the five row views once.
 * onBindViewHolder then fills them from the bowler at that position and loads the player picture
 * with Picasso.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.BestBowler;

/**
 * Shows one top bowler per row. It reuses the batter row layout and changes only the labels.
 */
public final class TopBowlerAdapter extends RecyclerView.Adapter {

    /**
     * Only used to inflate rows.
     */
    public final Context context;
    /**
     * Read by position in onBindViewHolder and sized in getItemCount, so row positions are list
     * indices.
     */
    public final ArrayList<BestBowler> bowlers;


    public TopBowlerAdapter(Context context, ArrayList<BestBowler> bowlers) {
        this.context = context;
        this.bowlers = bowlers;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class BestBowlerViewHolder extends RecyclerView.ViewHolder {
        public final TextView cap;
        public final ImageView playerImage;
        public final TextView playerName;
        public final TextView wickets;
        public final TextView type;

        public BestBowlerViewHolder(View itemView) {
            super(itemView);
            playerImage = itemView.findViewById(R.id.playerImg);
            playerName = itemView.findViewById(R.id.playerName);
            // The wicket count goes into the view with id runs, because the layout is shared with
            // BatsmanAdapter.
            wickets = itemView.findViewById(R.id.runs);
            type = itemView.findViewById(R.id.type);
            cap = itemView.findViewById(R.id.cap);
        }
    }


    @Override
    public int getItemCount() {
        return bowlers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only BestBowlerViewHolder is created in onCreateViewHolder, so the cast holds.
        BestBowlerViewHolder viewHolder = (BestBowlerViewHolder) holder;
        // bowler.player must be non-null, because only player.image is checked below.
        BestBowler bowler = bowlers.get(position);
        // For example, matches = 3 gives "Last 3 matches".
        viewHolder.cap.setText("Last "+bowler.matches+" matches");
        viewHolder.playerName.setText(bowler.player.name);
        viewHolder.wickets.setText(String.valueOf(bowler.wickets));
        // The leading space separates the label from the number, for example "14 Wkts".
        viewHolder.type.setText(" Wkts");
        // The image path is appended to a fixed CDN prefix. With no image, the placeholder
        // background is shown.
        if(bowler.player.image !=null)
            Picasso.get().load("https://img1.hscicdn.com/image/upload/f_auto,t_h_100/lsci"+bowler.player.image.getUrl()).into(viewHolder.playerImage);
            else viewHolder.playerImage.setBackgroundResource(R.drawable.ic_placeholder);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so that the row's layout params from the XML apply.
        return new BestBowlerViewHolder(LayoutInflater.from(context).inflate(R.layout.top_batter_sample, parent, false));
    }

}
