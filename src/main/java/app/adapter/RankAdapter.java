/*
 * Fills ranking rows with rank, name and rating text, striping the rows in alternating colours.
 * The colour pair depends on the dark-mode preference, which is read on each bind. A change to
 * that preference therefore takes effect as rows are bound again.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import liveline.ipl2021.R;
import liveline.ipl2021.bdcrictime.RanksModel;

public final class RankAdapter extends RecyclerView.Adapter<RankAdapter.RankViewHolder> {
    public final Context context;
    public final ArrayList<RanksModel> ranks;

    public RankAdapter(Context context, ArrayList<RanksModel> ranks) {
        this.context = context;
        this.ranks = ranks;
    }

    @NonNull
    @Override
    public final RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankViewHolder(LayoutInflater.from(context).inflate(R.layout.ranking_sample, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        RanksModel model = ranks.get(position);

        String rank = model.getRank();
        holder.rankView.setText(rank);
        holder.rankNameView.setText(model.getName());
        holder.ratingView.setText(model.getRating());

        // A missing "isDarkMode" entry reads as false, giving the light colour pair.
        boolean darkMode = context.getSharedPreferences("DarkMode", Context.MODE_PRIVATE).getBoolean("isDarkMode", false);
        // Even positions get the first colour and odd ones the second. In dark mode, rows 0, 2 and
        // 4 use change and rows 1 and 3 use card_bg; in light mode they use bluish2 and bluish.
        if (darkMode) {
            if (position % 2 == 0) {
                holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.change));
            } else {
                holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.card_bg));
            }
        } else {
            if (position % 2 == 0) {
                holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.bluish2));
            } else {
                holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.bluish));
            }
        }

    }

    @Override
    public final int getItemCount() {
        return ranks.size();
    }

    public static final class RankViewHolder extends RecyclerView.ViewHolder {
        public final TextView ratingView;
        public final TextView rankView;
        public final TextView rankNameView;
        public final LinearLayout rowLayout;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            ratingView = itemView.findViewById(R.id.ratings);
            rankView = itemView.findViewById(R.id.rank);
            rankNameView = itemView.findViewById(R.id.rankName);
            rowLayout = itemView.findViewById(R.id.linearLayout);

        }
    }
}
