/*
 * Fills a RecyclerView with one fall-of-wicket row per InningBatsman in the shared list, read by
 * position. onCreateViewHolder inflates the row layout, and the holder looks up its four views
 * once. onBindViewHolder then writes the dismissed batsman, the overs and the score into those
 * views. getItemCount reads the same list, so a change to it shows only after the RecyclerView is
 * told to rebind.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.espnapi.InningBatsman;

public final class FallOfWicketAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<InningBatsman> wickets;

    public FallOfWicketAdapter(Context context, ArrayList<InningBatsman> wickets) {
        this.context = context;
        this.wickets = wickets;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FallOfWicketViewHolder(LayoutInflater.from(context).inflate(R.layout.fallofwicket_sample,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FallOfWicketViewHolder holder = (FallOfWicketViewHolder) viewHolder;

        try {
            InningBatsman wicket = wickets.get(i);
            holder.batsmanText.setText(wicket.dismissalBatsman.name);
            holder.oversText.setText(String.valueOf(wicket.fowOvers)+" Overs");
            // The score reads runs, then wicket number. For example, fowRuns 45 and fowWicketNum 2
            // give "45/2".
            holder.scoreText.setText(String.valueOf(wicket.fowRuns)+"/"+String.valueOf(wicket.fowWicketNum));


            // Visibility is set in both branches because holders are recycled. Without the else, a
            // holder reused from the last position would keep its divider hidden.
            if (i == wickets.size()-1)
                holder.divider.setVisibility(View.GONE);
            else holder.divider.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            // A failure stops the bind at that step. Views not yet written keep their previous
            // text, which on a recycled holder belongs to another row.
            Log.d("Devlog", e.getLocalizedMessage());
        }
    }


    @Override
    public int getItemCount() {
        return wickets.size();
    }

    public final class FallOfWicketViewHolder extends RecyclerView.ViewHolder {
        public final TextView batsmanText;
        public final TextView oversText;
        public final TextView scoreText;
        public final View divider;

        public FallOfWicketViewHolder(View itemView) {
            super(itemView);

            batsmanText = itemView.findViewById(R.id.batsMan);
            oversText = itemView.findViewById(R.id.overs);
            scoreText = itemView.findViewById(R.id.teamScore);
            divider = itemView.findViewById(R.id.view);
        }
    }
}
